/*
 * Reads lines from source until one is empty, splitting each at a colon found from index 1 onward
 * and passing the two parts to headersBuilder.b. bytesRemaining, the argument to source.s, starts
 * at 262144, shrinks by each line's length and is never reset.
 */
package net.jalvovia.headers

import Qc.p_2
import dd.C_2

class HeadersReader(val source: C_2) {
    var bytesRemaining: Long = 262144L

    fun readHeaders(): p_2 {
        val headersBuilder = p_2.a_2()
        while (true) {
            val line = this.source.s(this.bytesRemaining)
            this.bytesRemaining -= line.length.toLong()
            if (line.isEmpty()) {
                return headersBuilder.d()
            }
            // Examples: ":a:b" yields ":a" and "b"; ":ab" yields "" and "ab"; "ab" yields "" and
            // "ab".
            val index = line.indexOf(':', 1)
            if (index != -1) {
                headersBuilder.b(line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                // A leading colon marks a header whose name is empty
                headersBuilder.b("", line.substring(1))
            } else {
                headersBuilder.b("", line)
            }
        }
    }
}
