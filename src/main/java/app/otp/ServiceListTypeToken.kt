package app.otp

import jsontypes.TypeCapture

/**
 * This subclass keeps List<ServiceEntry> in its generic superclass signature, which erasure
 * removes from plain instances.
 */
class ServiceListTypeToken : TypeCapture<List<ServiceEntry>>()
