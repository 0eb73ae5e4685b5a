/*
 * A queued message holds its text, an optional action label, and the id that removeMessage matches
 * on.
 */
package app.ui2

data class Message(val text: String, val actionText: String?, val id: Long)
