package extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import autoclear.AutoClearedValue

/**
 * Clears [value] when the observed lifecycle is destroyed.
 */
class AutoClearedValueObserver(private val value: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        value.value = null
    }
}
