/*
 * Wraps raw backup bytes as an inline value class whose toString prints every byte, and adds a
 * UTF-8 decoding extension.
 */
package app.backup3

import java.nio.charset.StandardCharsets

@JvmInline
value class FileContent(val content: ByteArray) {

    override fun toString(): String {
        return "FileContent(content=${content.contentToString()})"
    }

    companion object {
        fun ByteArray.decodeUtf8(): String {
            return String(this, StandardCharsets.UTF_8)
        }

    }
}
