package extensions

import androidx.fragment.app.Fragment
import autoclear.AutoClearedValue
import kotlin.properties.ReadWriteProperty

/** A fragment's view binding: held while the fragment's view lives, cleared when it is destroyed. */
class ViewBindingDelegate<T : Any>(fragment: Fragment, private val value: AutoClearedValue<T> = AutoClearedValue()) :
    ReadWriteProperty<Any, T> by value {
    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(AutoClearedValueObserver(value))
        }
    }
}
