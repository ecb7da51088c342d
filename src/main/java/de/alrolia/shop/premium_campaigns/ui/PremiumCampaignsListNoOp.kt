/*
 * A no-argument callback whose invocation does nothing.
 */
package de.alrolia.shop.premium_campaigns.ui

@Suppress("ForbiddenLambdas")
object PremiumCampaignsListNoOp : () -> Unit {
    override fun invoke() {
    }
}
