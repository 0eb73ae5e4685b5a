package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import app.activity.ComponentActivityBase
import app.splashscreen.SplashHost

/**
 * A [ViewGroup.OnHierarchyChangeListener] for the window's decor view.
 *
 * When a [SplashScreenView] is added, it lets the splash view's root view compute its system window
 * insets against an empty [WindowInsets]. It then removes itself from the decor view.
 *
 * @param host
 * The splash screen host this listener belongs to.
 *
 * @param activity
 * The activity whose decor view is monitored for the splash screen.
 */
class SplashHierarchyListener(
    val host: SplashHost,
    val activity: ComponentActivityBase,
) : ViewGroup.OnHierarchyChangeListener {

    /**
     * Called whenever a child view is added to the decor view.
     * Only [SplashScreenView] children are handled.
     *
     * @param parent
     * The [ViewGroup] that received the new child.
     * @param child
     * The newly added child view. If it is the [SplashScreenView], we act.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Other children are ignored and the listener stays registered until a SplashScreenView is
        // added.
        if (child is SplashScreenView) {
            // Built with nothing set, so it carries no insets of any type.
            val insets = WindowInsets.Builder().build()
            // Passed as the out-parameter that receives the insets the root view consumes locally;
            // it starts at the full Int range.
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            // Lets the root view compute its system window insets; the result is not used further.
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }

            // Remove this listener so it doesn't fire again on subsequent child additions.
            val decorWindow = activity.window.decorView as ViewGroup
            // A ViewGroup holds a single hierarchy listener, so clearing it ends this handling
            // after the first splash view and drops any other listener on the decor view.
            decorWindow.setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Called when a child is removed. We don't need to do anything in that case.
     *
     * @param parent The [ViewGroup] that lost the child.
     * @param child  The removed view.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
