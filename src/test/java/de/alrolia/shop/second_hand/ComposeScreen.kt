package de.alrolia.shop.second_hand

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The Compose nodes shown under [root] (every compose host view), as a user reads and taps them. */
fun composeNodes(root: View): List<SemanticsNode> {
    val hosts = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (v is ViewRootForTest) hosts += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(root)
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return hosts.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

fun SemanticsNode.text(): String =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
        .joinToString(" ") { it.text }

/** All texts shown under [root]. */
fun composeTexts(root: View): List<String> = composeNodes(root).map { it.text() }.filter { it.isNotEmpty() }

/** Taps the node showing [text] (or the nearest clickable parent of it). */
fun clickText(root: View, text: String): Boolean {
    var n: SemanticsNode? = composeNodes(root).firstOrNull { it.text() == text } ?: return false
    while (n != null) {
        n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
        n = n.parent
    }
    return false
}

/** Types [value] into the [index]-th text field under [root]. */
fun typeInto(root: View, index: Int, value: String): Boolean =
    composeNodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        .config[SemanticsActions.SetText].action!!(AnnotatedString(value))

/** Replaces the text of the field that now shows [current] with [value]. */
fun retype(root: View, current: String, value: String): Boolean =
    composeNodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null && it.text() == current }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(value))

/** Scrolls the lazy lists under [root] down until a node shows [text]; false when the end is reached without it. */
fun scrollTo(root: View, text: String): Boolean {
    repeat(30) {
        if (composeNodes(root).any { it.text() == text }) return true
        val scrollers = composeNodes(root).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
        if (scrollers.none { it(0f, 400f) }) return composeNodes(root).any { it.text() == text }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
    return false
}
