/*
 * Converts a BrandDTO with toBrand, typed as Any; each read builds a fresh lambda.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.BrandDTO

internal val HomePagePresenterImplGetBrandsForCampaign1OnSuccess2: (BrandDTO) -> Any
    get() = { it.toBrand() }
