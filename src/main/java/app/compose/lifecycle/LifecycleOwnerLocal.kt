package app.compose.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Uses Compose UI's own `LocalLifecycleOwner` when it can be found by reflection and is not
 * deprecated; otherwise falls back to a local that fails when it is read without a provided owner.
 */
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
        // A missing class loader, class or getter throws here, and runCatching turns that into the
        // fallback below.
        val cls = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val m = cls.getMethod("getLocalLifecycleOwner")
        // A getter marked Deprecated gives null, so the fallback is used instead.
        if (m.annotations.any { it is Deprecated }) {
            null
        } else {
            // A result of any other type also becomes null and selects the fallback.
            @Suppress("UNCHECKED_CAST")
            m.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    }.getOrNull()
        ?: staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }
