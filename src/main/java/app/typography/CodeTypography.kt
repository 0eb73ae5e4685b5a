package app.typography

/** The monospace code styles; each set names its own members, outside [Typography]. */
interface CodeTypography
