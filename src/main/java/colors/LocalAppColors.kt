package colors

val LocalAppColors = app.theme.colors.LocalAppColors
