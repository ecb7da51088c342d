package de.alrolia.shop

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.util.ReflectionHelpers

/**
 * What the Compose screens show, read and tapped through their semantics as a user sees them: those of all open windows
 * (activities, dialogs), or with [root] only those under that view (e.g. one activity's decor view).
 */
object ComposeScreen {
    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(android.view.WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun owners(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(root: View? = null): List<SemanticsNode> =
        (root?.let { listOf(it) } ?: roots()).flatMap { owners(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** The texts a node shows: its text, a field's content, its content description. */
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text shown. */
    fun texts(root: View? = null): List<String> = nodes(root).flatMap { it.texts() }

    /** Scrolls every scrollable list on screen down by [px] pixels, as a swipe does; false when none moved. */
    fun scrollDown(px: Float, root: View? = null): Boolean =
        nodes(root).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.map { it.action?.invoke(0f, px) == true }.any { it }

    /** Scrolls down until a node shows [text]; false when the lists end without it. */
    fun scrollTo(text: String, root: View? = null): Boolean {
        repeat(30) {
            if (text in texts(root)) return true
            if (!scrollDown(400f, root)) return text in texts(root)
            TestBackend.await(1) { null }
        }
        return false
    }

    /** Taps the [nth] element that shows [text] (or the nearest clickable one holding it); false when none does. */
    fun click(text: String, root: View? = null, nth: Int = 0): Boolean {
        val shown = nodes(root).filter { n -> n.texts().any { it == text } }
        val node = shown.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.getOrNull(nth)
            ?: shown.getOrNull(nth)?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** Taps the checkbox or switch that stands just before the element showing a text that starts with [text]. */
    fun toggleBefore(text: String, root: View? = null): Boolean {
        val all = nodes(root)
        val at = all.indexOfFirst { n -> n.texts().any { it.startsWith(text) } }
        val box = all.subList(0, at.coerceAtLeast(0)).lastOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } ?: return false
        return box.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** Types [value] into the [index]-th text field. */
    fun type(index: Int, value: String, root: View? = null): Boolean =
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))

    /** Replaces the content of the field that now shows [current] with [value]. */
    fun retype(current: String, value: String, root: View? = null): Boolean =
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null && current in it.texts() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
}
