package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app's typography ([CacheHolder.cache]) under the names its screens import. */
@Suppress("UNCHECKED_CAST")
val LocalAppTypography = CacheHolder.cache as ProvidableCompositionLocal<Typography>
val LocalTypography = LocalAppTypography
