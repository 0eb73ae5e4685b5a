/*
 * Tests the big-icon client against a local icon server that serves the PNG files in a temporary
 * folder, each named after its domain. The client reads the announced batch size first and uses it
 * to split the requested domains. Each batch's response lists only the domains that have a file,
 * and carries their bytes base64-encoded.
 */
package app.network.bigicon

import iconserver.IconServerStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.Base64

class BigIconFetchTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun `icons come in batches of the announced size and an unknown domain gives nothing`() = runBlocking {
        folder.newFile("a.com.png").writeBytes(byteArrayOf(1, 2, 3))
        folder.newFile("b.org.png").writeBytes(byteArrayOf(4, 5))
        // A batchLimit of 2 is what getBatchSizeLimit must report back.
        IconServerStandIn(folder.root, batchLimit = 2).use { server ->
            val icons = BigIconNetProvider(BigIconApiFactory(OkHttpClient()) { server.baseUrl }, Dispatchers.IO)
            val limit = icons.getBatchSizeLimit()
            assertEquals(2, limit)

            // With a limit of 2, the three domains split into [a.com, b.org] and [unknown.net].
            // The second batch comes back with no entries because there is no unknown.net.png.
            val batches = listOf("a.com", "b.org", "unknown.net").chunked(limit).map { icons.getIconsForDomains(it).domains }
            assertEquals(listOf(listOf("a.com", "b.org"), emptyList<String>()), batches.map { batch -> batch.map { it.domain } })
            // Entry 1 of the first batch is b.org, so its decoded bytes must be the two bytes
            // written for it.
            assertArrayEquals(byteArrayOf(4, 5), Base64.getDecoder().decode(batches[0][1].imageDataBase64))
        }
    }
}
