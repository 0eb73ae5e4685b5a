/*
 * Adds a fixed gap below each list row, in pixels computed once from the screen density.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space below each row of a list (8 dp). */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * At density 1.33, 8 × 1.33 = 10.64, which toInt truncates to 10 px.
     */
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }
}
