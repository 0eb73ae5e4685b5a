/*
 * Wraps an Android Context, exposed under the property name request.
 */
package pairing.account

import android.content.Context

class PairingRequest(val request: Context)
