/*
 * Holds one icon's domain and its image bytes as Base64 text.
 */
package app.bigicon

data class BigIcon(val domain: String, val imageDataBase64: String) {
}
