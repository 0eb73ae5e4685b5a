/*
 * Gives the confirm message lambda type a second name in this package.
 */
package app.duplicate

typealias DuplicateMessageLambda = app.confirm.ConfirmMessageLambda
