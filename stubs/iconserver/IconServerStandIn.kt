package iconserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/**
 * Stand-in for the icon server (`POST geticon.php`, read by app/network/bigicon). It is not the real
 * server: a small one on loopback that serves the image files it holds in [iconDir], one per domain
 * (file `<domain>.<ext>`), and nothing for other domains. Form `big=1&v2=1&size=sq&domain=a.com,b.org`;
 * answer entries `lp<hex of the domain>:<last modified>:<base64 image>` run together; at most
 * [batchLimit] domains are served per request, a limit it announces in the `x-icon-limit` header.
 */
class IconServerStandIn(private val iconDir: File, private val batchLimit: Int = 100) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/geticon.php") { exchange ->
            val form = exchange.requestBody.reader().readText().split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val domains = form["domain"].orEmpty().split(',').filter { it.isNotEmpty() }.take(batchLimit)
            val answer = domains.mapNotNull { domain ->
                iconDir.listFiles()?.firstOrNull { it.nameWithoutExtension == domain }?.let { file ->
                    val hex = domain.toByteArray().joinToString("") { "%02x".format(it) }
                    "lp$hex:${file.lastModified() / 1000}:${Base64.getEncoder().encodeToString(file.readBytes())}"
                }
            }.joinToString("").toByteArray()
            exchange.responseHeaders.set("x-icon-limit", batchLimit.toString())
            exchange.responseHeaders.set("Content-Type", "text/plain; charset=utf-8")
            exchange.sendResponseHeaders(200, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /** The base URL to give the app's BigIconApiFactory. */
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
