/*
 * Holds one SecretKeySpec, exposed to Java callers as a plain field.
 */
package app.vault

import javax.crypto.spec.SecretKeySpec

class SecretKeyHolder(@JvmField val key: SecretKeySpec)
