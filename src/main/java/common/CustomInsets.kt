package common

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** [apply] runs on each window-insets pass with the view, the system bars' insets and the whole insets. */
fun View.setCustomInsets(apply: (View, Insets, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        apply(view, insets.getInsets(WindowInsetsCompat.Type.systemBars()), insets)
        insets
    }
}
