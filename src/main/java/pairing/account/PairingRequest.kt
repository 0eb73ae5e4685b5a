package pairing.account

import app.di.BaseApplication

/**
 * Holds only the application instance and carries no other request fields.
 */
class PairingRequest(val request: BaseApplication)
