package com.dranenix.authenticator.wear.service

/**
 * WearService.onCreate casts the service component to this type.
 */
interface WearServiceInjector {
    fun injectWearService(wearService: WearService)
}
