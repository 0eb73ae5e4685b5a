package app.bigicon

import accountsync.BigIconMapper

// Uses the stored icon while it is still valid, otherwise fetches it remotely.
suspend operator fun BigIconRepository.invoke(
    issuer: String
): BigIcon? {
    // Issuers that yield no normalized domain get no icon.
    val domain = normalizeIssuerDomain(issuer) ?: return null

    // Expired entries read as null, forcing a remote fetch.
    val persistedIcon = getBigIconEntityOrNullIfValidityExpired(domain)
    if (persistedIcon != null) {
        return BigIconMapper.toBigIcon(persistedIcon)
    } else {
        return getRemoteIcon(domain)
    }
}
