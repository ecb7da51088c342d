/*
 * Hides the web view dialog by setting the fragment's showWebViewDialog flag to false.
 */
package de.alrolia.shop.view.fragment

internal class HideWebViewDialogAction(
    private val fragment: ShoppingBagFragment
): Function0<Unit> {
    override fun invoke() {
        fragment.showWebViewDialog.value = false
    }
}
