/*
 * Exposes windowsize.LocalWindowSizeClass under the same name in this package.
 */
package app.ui.windowsize

val LocalWindowSizeClass = windowsize.LocalWindowSizeClass
