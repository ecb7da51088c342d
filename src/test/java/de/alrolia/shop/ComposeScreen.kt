package de.alrolia.shop

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.util.ReflectionHelpers

/** What the Compose screens in all open windows (activities, dialogs) show, read and tapped through their semantics as a user sees them. */
object ComposeScreen {
    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(android.view.WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun owners(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { owners(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text shown. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Scrolls every scrollable list on screen down by [px] pixels, as a swipe does. */
    fun scrollDown(px: Float) = nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, px) }

    /** Taps the clickable element that shows [text]; false when none does. */
    fun click(text: String): Boolean {
        val node = nodes().firstOrNull { n -> n.texts().any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
