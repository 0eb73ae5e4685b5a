/*
 * Turns the icon service's plain-text reply into a BigIconResponse: the whole body is read as
 * text, split into entries by a regex, and each entry yields a hex-decoded domain with its base64
 * image text.
 */
package app.network.bigicon

import app.bigicon2.BigIconDto
import app.bigicon2.BigIconResponse
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import retrofit2.Converter
import java.nio.charset.Charset

class BigIconResponseConverter : Converter<ResponseBody, BigIconResponse> {

    override fun convert(value: ResponseBody): BigIconResponse {
        val rawEntries = value.source().use { source ->
            val charset: Charset = value.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            // A byte-order mark, when present, decides the charset; otherwise the Content-Type
            // charset applies, falling back to UTF-8.
            source.readString(source.readBomAsCharset(charset))
        }

        val rawIconEntries = entryPattern.findAll(rawEntries)
        val iconEntries = rawIconEntries.map { matchResult ->
            val rawDomainHash = matchResult.groupValues[1]
            val rawLastModified = matchResult.groupValues[2]
            val rawContent = matchResult.groupValues[3]
            // The hex names the domain's UTF-8 bytes; the last-modified part is not kept.
            BigIconDto(
                domain = rawDomainHash.hexToByteArray().decodeToString(),
                imageDataBase64 = rawContent
            )
        }.toList()

        return BigIconResponse(domains = iconEntries)
    }

    companion object {
        /**
         * An entry is lp, hex, colon, a field, colon, content; the content stops before the next
         * lp-hex-colon marker or runs to the end, so entries may follow each other with no
         * separator.
         */
        val entryPattern = "lp([0-9a-f]+):([^:]+):([^:]+(?=lp[0-9a-f]+:)|[^:]+)".toRegex()
    }

}
