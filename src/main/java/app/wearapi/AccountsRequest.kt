package app.wearapi

/**
 * Channels the watch app opens to the phone, by channel path; the phone writes its answer into it.
 */
enum class AccountsRequest(val path: String) {
    GET_ACCOUNTS("/get_accounts")
}
