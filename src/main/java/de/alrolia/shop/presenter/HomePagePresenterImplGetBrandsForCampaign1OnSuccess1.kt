/*
 * Converts a BrandDTO with toBrand, typed as Any, so callers cast to Brand.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.BrandDTO

internal val HomePagePresenterImplGetBrandsForCampaign1OnSuccess1: (BrandDTO) -> Any
    get() = { it.toBrand() }
