package com.dranenix.authenticator.ui.home

import app.wear.permission.WearPermissionAnalytics

/** FavoriteTutorialPromotion's name for the analytics holder MitaLinPromotion also takes. */
typealias HomeComponent = WearPermissionAnalytics
