package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program in its host: Robolectric creates the application named in the manifest and
 * launches the manifest's launcher activity, then this prints the texts the screen shows.
 * Run with `mvn -B -q test -Dtest=StartProgram` (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val context = Host.prepare()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, Intent(launch)).setup()
        val activity = controller.get()
        show(activity)
        // On the first start the tutorial lies over the welcome screen: finish it as a user would.
        val getStarted = nodes(activity.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "get_started_action" }
        if (getStarted != null) {
            println("-> Get started")
            getStarted.config[SemanticsActions.OnClick].action?.invoke()
            show(activity)
        }
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    /** Lets the start routing, which reads the database off the main thread, land, then prints. */
    private fun show(activity: Activity) {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            val now = texts(activity.window.decorView)
            if (now.isNotEmpty() && now == shown) break
            shown = now
        }
        println("== ${activity.javaClass.simpleName}")
        shown.forEach { println(it) }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
