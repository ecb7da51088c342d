package de.alrolia.shop.account

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose roots under [root]. */
private fun roots(root: View): List<RootForTest> = when {
    root is RootForTest -> listOf(root)
    root is ViewGroup -> (0 until root.childCount).flatMap { roots(root.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The texts Compose shows under [root]. */
fun composeTexts(root: View): List<String> = roots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** Clicks the clickable Compose node that shows [text] under [root], as a tap would; false if there is none. */
fun composeClick(root: View, text: String): Boolean {
    val node = roots(root).flatMap { it.semanticsOwner.rootSemanticsNode.all() }.firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    } ?: return false
    return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
}
