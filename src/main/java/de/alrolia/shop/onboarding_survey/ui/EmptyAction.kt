/*
 * A shared no-op for places that need a callback.
 */
package de.alrolia.shop.onboarding_survey.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
