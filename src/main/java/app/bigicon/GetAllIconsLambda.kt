package app.bigicon

import accountsync.BigIconMapper

// Loads every stored icon, skipping entries that cannot be mapped.
suspend operator fun BigIconRepository.invoke() = dao
    .getAll()
    .mapNotNull(BigIconMapper::toBigIcon)
