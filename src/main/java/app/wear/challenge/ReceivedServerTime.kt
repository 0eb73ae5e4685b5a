package app.wear.challenge

/**
 * This time is the time coming from the server
 */
data class ReceivedServerTime(
  val requestTime: Long,
  val requestTimeout: Long,
  val serverTime: Long,
)
