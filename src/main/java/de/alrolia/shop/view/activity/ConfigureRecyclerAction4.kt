/*
 * Lambda that has showUsercentricsBannerUseCase show its second layer here.
 */
package de.alrolia.shop.view.activity

internal val ProductListActivity.openSecondLayerAction: () -> Unit
    get() = { showUsercentricsBannerUseCase.showSecondLayer(this) }
