/*
 * Names where something is shared: the fixed "email" target, or a target carrying a URL.
 */
package de.alrolia.shop.shopping_bag

sealed class ShareTarget(val value: String) {
    class EmailTarget : ShareTarget("email")

    class UrlTarget(url: String) : ShareTarget(url)
}
