/*
 * Zero-argument callback that does nothing and returns Unit when invoked.
 */
package de.alrolia.shop.view.ui.second_hand.screen

internal object AddImageComponentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
