package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The screen is drawn behind the system bars of [types] (a WindowInsetsCompat.Type mask, 3 =
 * status and navigation bars); the view keeps its content above the bottom one. The top is left to
 * the screen's app bar.
 */
fun View.enableEdgeToEdge(types: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(0, 0, 0, insets.getInsets(types).bottom)
        insets
    }
}
