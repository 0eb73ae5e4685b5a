package colortheme

/** The app's colours under the name the scanner's icons read. */
val colors = app.theme.colors.LocalAppColors
