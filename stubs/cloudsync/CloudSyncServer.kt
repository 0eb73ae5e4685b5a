// Stand-in for the companion's cloud-sync server (a small working replacement, not the real service).
// It runs on loopback and keeps, per user, the last encrypted backup uploaded, returning it on request.
// Sessions are opened here (as the password manager's login would) and checked on every call.
package stubs.cloudsync

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CloudSyncServer {
    private val gson = Gson()
    private val sessions = ConcurrentHashMap<String, String>()
    private val backups = ConcurrentHashMap<String, String>()
    private val multifactorDisabled = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/cloudsync/status") { exchange ->
            handle(exchange) { user ->
                200 to JsonObject().apply { addProperty("multifactorEnabled", if (user in multifactorDisabled) "0" else "1") }
            }
        }
        server.createContext("/cloudsync/backup") { exchange ->
            handle(exchange) { user ->
                if (exchange.requestMethod == "POST") {
                    val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
                    backups[user] = body.get("userData").asString
                    200 to JsonObject()
                } else {
                    val stored = backups[user] ?: return@handle 404 to JsonObject()
                    200 to JsonObject().apply {
                        addProperty("userData", stored)
                        addProperty("userId", user)
                    }
                }
            }
        }
        server.start()
    }

    /** Base URL of the running server, ending in "/". */
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    /** Opens a session for the user, as a login in the password manager does; returns its token. */
    fun openSession(username: String): String = UUID.randomUUID().toString().also { sessions[it] = username }

    fun setMultifactorEnabled(username: String, enabled: Boolean) {
        if (enabled) multifactorDisabled.remove(username) else multifactorDisabled.add(username)
    }

    /** The encrypted backup held for the user, or null. */
    fun storedBackup(username: String): String? = backups[username]

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange, block: (String) -> Pair<Int, JsonObject>) {
        val token = exchange.requestHeaders.getFirst("X-Session-Token")
        val user = sessions[token]
        val (status, body) = if (user == null || user != exchange.requestHeaders.getFirst("X-Username")) {
            401 to JsonObject()
        } else {
            block(user)
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
