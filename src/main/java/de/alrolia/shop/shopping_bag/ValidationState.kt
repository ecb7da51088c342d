/*
 * Two-valued result of a validation, given as singleton objects.
 */
package de.alrolia.shop.shopping_bag

sealed class ValidationState {
    object Invalid : ValidationState()

    object Valid : ValidationState()
}
