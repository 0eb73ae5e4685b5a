package app.util

import android.view.Window
import android.view.WindowManager

/** A secure window (FLAG_SECURE) shows nothing in screenshots, recordings or the recents list. */
fun setSecureFlag(window: Window, secure: Boolean) {
    if (secure) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
