package com.dordevex.neuroverse.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Drives Compose through its semantics tree, in every window the app shows (dialogs included).
 */
object Ui {
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(): List<SemanticsNode> {
        val result = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            result.add(node)
            node.children.forEach { walk(it) }
        }
        roots().flatMap { composeRoots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return result
    }

    fun label(node: SemanticsNode): String {
        val config = node.config
        val parts = ArrayList<String>()
        config.getOrNull(SemanticsProperties.Text)?.forEach { parts.add(it.text) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts.addAll(it) }
        config.getOrNull(SemanticsProperties.EditableText)?.let { parts.add(it.text) }
        return parts.joinToString(" ")
    }

    /** The view of the topmost window, for gestures. */
    fun rootView(): View = roots().last()

    fun texts(): List<String> = nodes().map { label(it) }.filter { it.isNotEmpty() }

    /**
     * Runs the main looper's work, frames included. Compose lays out when it draws, and nothing
     * draws here, so each idle also lays the Compose roots out.
     */
    fun idle() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        roots().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        ShadowLooper.idleMainLooper()
    }

    /** Idles the main looper until [condition] holds, for at most [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out; screen shows: ${texts()}")
            Thread.sleep(20)
        }
    }

    fun waitForText(text: String) = waitUntil { texts().any { it.contains(text) } }

    /** Waits for a node labelled [text] (else one whose label contains it) and clicks it or its clickable ancestor. */
    fun click(text: String) {
        fun target(): SemanticsNode? = nodes().filter { clickable(it) != null }.let { all ->
            all.firstOrNull { label(it) == text } ?: all.firstOrNull { label(it).contains(text) }
        }
        waitUntil { target() != null }
        clickNode(target()!!)
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target
    }

    /** Clicks the [text] node that shares the closest container with the node labelled [anchor]. */
    fun clickNear(anchor: String, text: String) {
        var container: SemanticsNode? = nodes().firstOrNull { label(it) == anchor } ?: throw AssertionError("No '$anchor' in ${texts()}")
        while (container != null) {
            val target = descendants(container).firstOrNull { label(it) == text }
            if (target != null) return clickNode(target)
            container = container.parent
        }
        throw AssertionError("No '$text' near '$anchor'")
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }

    fun clickNode(node: SemanticsNode) {
        val text = label(node)
        val action = clickable(node)?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("'$text' is not clickable")
        action()
        idle()
    }

    /** Types into the text field whose label or placeholder contains [label]. */
    fun type(label: String, value: String) {
        waitUntil { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null && subtreeLabel(it).contains(label) } }
        val field = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && subtreeLabel(it).contains(label) }
            ?: throw AssertionError("No field '$label' in ${texts()}")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    private fun subtreeLabel(node: SemanticsNode): String =
        (listOf(label(node)) + node.children.map { subtreeLabel(it) }).joinToString(" ")
}

/** A horizontal swipe across the Compose view, in steps of [step] px. */
fun swipe(view: android.view.View, fromX: Float, toX: Float, y: Float, step: Float = 60f) {
    val start = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, t: Long) {
        val event = android.view.MotionEvent.obtain(start, start + t, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
    send(android.view.MotionEvent.ACTION_DOWN, fromX, 0)
    val steps = (kotlin.math.abs(toX - fromX) / step).toInt().coerceAtLeast(1)
    for (i in 1..steps) send(android.view.MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, i * 16L)
    send(android.view.MotionEvent.ACTION_UP, toX, steps * 16L + 16)
    Ui.idle()
}
