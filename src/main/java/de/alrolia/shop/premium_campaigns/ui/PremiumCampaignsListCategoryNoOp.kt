/*
 * A category callback that ignores its argument, for places that need one but should do nothing.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.category.Category

@Suppress("ForbiddenLambdas")
object PremiumCampaignsListCategoryNoOp : (Category?) -> Unit {
    override fun invoke(category: Category?) {
    }
}
