package interactor

import app.scheduling.SchedulerPair
import shop.api.ShopApi

/**
 * The plainest interactor: the shop API and the scheduler pair, both set by the injector before
 * first use. Screens with no data of their own (rating, country selection, settings) run on it
 * directly; the auth and category-cache interactors add their fields on top.
 */
open class DataInteractorBase {
    lateinit var scheduler: SchedulerPair

    lateinit var oneShopApi: ShopApi
}
