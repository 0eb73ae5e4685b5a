package authserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

/**
 * Stand-in for the push-login sign-in service (the app's ClsApi, base `.../authentication/api/v2/`).
 * It is not the real service: a plain server on loopback that answers the nine endpoints from what it
 * was told: the devices registered with it, the users attached to them through pairing tokens it
 * issued, the accounts each device uploaded and the login requests it holds. Point the app's base URL
 * setting ("debugUrl") at [baseUrl].
 */
class AuthServerStandIn : AutoCloseable {

    class Device(var secret: String, var notificationId: String?, var name: String?) {
        val userIds = LinkedHashSet<String>()
        var accounts: List<JsonObject> = emptyList()
    }

    class LoginRequest(
        val token: String,
        val userId: String,
        val requestTime: Long,
        val timeoutSeconds: Long,
        val loginDeviceInfo: JsonObject?,
        val options: JsonObject?,
    )

    private val gson = Gson()
    private val users = HashMap<String, String>() // userId -> email
    private val pairingTokens = HashMap<String, String>() // token -> userId
    val devices = LinkedHashMap<String, Device>()
    val pending = LinkedHashMap<String, LoginRequest>()
    /** The authenticaterequest bodies received, by request token. */
    val decisions = HashMap<String, JsonObject>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/authentication/api/v2/") { exchange -> synchronized(this@AuthServerStandIn) { handle(exchange) } }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/authentication/api/v2/"

    /** Issues the token a pairing QR code carries (`lmirequesttoken`); attachuser then attaches the user. */
    @Synchronized
    fun issuePairingToken(userId: String, email: String): String {
        users[userId] = email
        return UUID.randomUUID().toString().also { pairingTokens[it] = userId }
    }

    /** A login of [userId] waiting for approval on the user's devices; returns its request token. */
    @Synchronized
    fun requestLogin(userId: String, loginDeviceInfo: JsonObject? = null, options: JsonObject? = null, timeoutSeconds: Long = 90): String {
        val token = UUID.randomUUID().toString()
        pending[token] = LoginRequest(token, userId, now(), timeoutSeconds, loginDeviceInfo, options)
        return token
    }

    override fun close() = server.stop(0)

    private fun now() = System.currentTimeMillis() / 1000

    private fun handle(exchange: HttpExchange) {
        val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
        val endpoint = exchange.requestURI.path.substringAfterLast('/')
        val device = body.str("device_id")?.let { devices[it] }?.takeIf { it.secret == body.str("device_secret") }
        val answer: Any? = when (endpoint) {
            "registerdevice" -> newCredentials(UUID.randomUUID().toString(), body)
            "getrequestinfo" -> pending[body.str("token")]?.let(::info) ?: return exchange.reply(404, "{}")
            // Rejected device credentials give an empty answer here, which the app takes as "register again".
            "attachuser" -> if (device == null) null else attach(device, body.str("token")) ?: return exchange.reply(404, "{}")
            else -> {
                if (device == null) return exchange.reply(401, "{}")
                when (endpoint) {
                    "updatedevice" -> JsonObject().also { device.notificationId = body.str("notification_id") }
                    "removepush" -> JsonObject().also { device.userIds.remove(body.str("user_id")) }
                    "getpendingrequestinfo" -> pending.values.firstOrNull { it.userId in device.userIds }?.let(::info)
                    "authenticaterequest" -> decide(device, body) ?: return exchange.reply(404, "{}")
                    "updateaccounts" -> JsonObject().also { device.accounts = body.getAsJsonArray("accounts").map { it.asJsonObject } }
                    "updatedevicecredentials" -> newCredentials(body.str("device_id")!!, body)
                    else -> return exchange.reply(404, "{}")
                }
            }
        }
        exchange.reply(200, answer?.let { gson.toJson(it) })
    }

    private fun newCredentials(deviceId: String, body: JsonObject): Map<String, String> {
        val secret = UUID.randomUUID().toString()
        devices[deviceId] = Device(secret, body.str("notification_id"), body.str("device_name")).also { fresh ->
            devices[deviceId]?.let { old -> fresh.userIds += old.userIds; fresh.accounts = old.accounts }
        }
        return mapOf("device_id" to deviceId, "device_secret" to secret)
    }

    private fun attach(device: Device, token: String?): Map<String, String>? {
        val userId = pairingTokens.remove(token) ?: return null
        device.userIds += userId
        return mapOf("user_id" to userId, "user_email" to users.getValue(userId))
    }

    private fun decide(device: Device, body: JsonObject): JsonObject? {
        val request = pending[body.str("token")]?.takeIf { it.userId in device.userIds } ?: return null
        pending.remove(request.token)
        decisions[request.token] = body
        return JsonObject()
    }

    private fun info(request: LoginRequest) = mapOf(
        "push_data" to mapOf("user_id" to request.userId, "user_email" to users[request.userId]),
        "request_time" to request.requestTime,
        "request_timeout" to request.timeoutSeconds,
        "server_time" to now(),
        "token" to request.token,
        "options" to request.options,
        "login_device_info" to request.loginDeviceInfo,
    )

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun HttpExchange.reply(code: Int, json: String?) {
        // 2xx without an answer is 204 No Content, which the app reads as an empty body.
        val bytes = json?.toByteArray() ?: ByteArray(0)
        responseHeaders.set("Content-Type", "application/json")
        sendResponseHeaders(if (code == 200 && json == null) 204 else code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
