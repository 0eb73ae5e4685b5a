package com.dranenix.authenticator.ui.pairing.scanner
