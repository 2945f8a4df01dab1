package theme

/** The brand colour holder under the name this package reads it by. */
typealias AppTheme = app.theme.AppTheme
