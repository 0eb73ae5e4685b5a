/*
 * Makes ContentArrangement another name for app.ui.arrangement.ColumnArrangement.
 */
package arrangement

typealias ContentArrangement = app.ui.arrangement.ColumnArrangement
