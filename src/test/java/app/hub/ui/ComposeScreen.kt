package app.hub.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shows one composable lambda of the app (a Function2 of Composer and $changed, as the app's
 * lambdas are) in a ComponentActivity under Robolectric, and reads the screen as a user would: the
 * texts of the semantics tree, and clicks through a node's OnClick.
 *
 * The composition runs on its own Recomposer whose frame clock [idle] drives, as ui-test does: the
 * process-wide Android UI dispatcher is bound to the Choreographer of the first test of the JVM, which
 * Robolectric replaces between tests.
 */
class ComposeScreen private constructor(
    @JvmField val activity: ComponentActivity,
    private val clock: BroadcastFrameClock,
    private val view: ComposeView,
) {
    companion object {
        private var running: Job? = null

        @JvmStatic
        fun show(content: Function2<*, *, *>): ComposeScreen {
            running?.cancel()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val clock = BroadcastFrameClock()
            val job = Job()
            val context = Dispatchers.Main + clock + job
            val recomposer = Recomposer(context)
            CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
            running = job
            val view = ComposeView(activity)
            view.setParentCompositionContext(recomposer)
            @Suppress("UNCHECKED_CAST")
            val body = content as Function2<Composer, Int, Any?>
            view.setContent { body(currentComposer, 0) }
            activity.setContentView(view)
            return ComposeScreen(activity, clock, view).also { it.idle() }
        }

        private fun root(view: View): ViewRootForTest? {
            if (view is ViewRootForTest) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
            return null
        }

        private fun ownTexts(node: SemanticsNode): List<String> {
            val config = node.config
            val out = ArrayList<String>()
            if (config.contains(SemanticsProperties.Text)) config[SemanticsProperties.Text].forEach { out.add(it.text) }
            if (config.contains(SemanticsProperties.ContentDescription)) out.addAll(config[SemanticsProperties.ContentDescription])
            return out
        }
    }

    private var frameTime = 0L

    /** Sends the pending snapshot changes and runs 1.5 s of frames (16 ms apart), so animations settle. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(94) {
            Snapshot.sendApplyNotifications()
            looper.idle()
            frameTime += 16_000_000L
            clock.sendFrame(frameTime)
            looper.idle()
            root(activity.window.decorView)?.measureAndLayoutForTest()
            looper.idleFor(Duration.ofMillis(16))
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val root = root(activity.window.decorView) ?: throw AssertionError("no Compose root on screen")
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap(::ownTexts)

    private fun act(text: String, what: String, pick: (SemanticsNode) -> (() -> Boolean)?) {
        val node = nodes().firstOrNull { text in ownTexts(it) } ?: throw AssertionError("\"$text\" is not on screen: ${texts()}")
        var at: SemanticsNode? = node
        while (at != null) {
            val action = pick(at)
            if (action != null) {
                action()
                idle()
                return
            }
            at = at.parent
        }
        throw AssertionError("\"$text\" is not $what")
    }

    /** Clicks the nearest clickable node at or above the one showing [text]. */
    fun click(text: String) = act(text, "clickable") { it.config.getOrNull(SemanticsActions.OnClick)?.action }

    /** Long-clicks the nearest long-clickable node at or above the one showing [text]. */
    fun longClick(text: String) = act(text, "long-clickable") { it.config.getOrNull(SemanticsActions.OnLongClick)?.action }

    /** Clicks the [index]-th toggle (e.g. a switch) in tree order. */
    fun clickToggleable(index: Int) {
        val toggles = nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) && it.config.contains(SemanticsActions.OnClick) }
        if (index >= toggles.size) throw AssertionError("no toggle #$index")
        toggles[index].config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun string(id: Int, vararg args: Any?): String = activity.getString(id, *args)
}
