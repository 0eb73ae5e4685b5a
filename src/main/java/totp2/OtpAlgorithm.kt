package totp2

/** The HMAC hash of a code; the name is the JCA suffix ("Hmac" + name). */
enum class OtpAlgorithm {
    SHA1,
    SHA256,
    SHA512,
}
