/*
 * Runs one of three jobs chosen by kind and casts owner to the type that job needs. Kind 0 reads
 * the "firebase" entry from a RemoteConfigComponent. Kind 1 wipes session, preference, wishlist,
 * cart, product and AppCache data and returns a placeholder object. Every other kind loads stored
 * items of type "slider".
 */
package app.tasks3

import de.alrolia.shop.AppCache
import de.alrolia.shop.model.interactor.HomePageInteractorImpl
import de.alrolia.shop.model.interactor.StartPageInteractorImpl
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveLong
import java.util.concurrent.Callable
import com.google.firebase.remoteconfig.RemoteConfigComponent

class PageDataCallable(val owner: Any, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        // If kind and owner don't match, the cast throws ClassCastException before any work is
        // done. For example, kind 1 with a StartPageInteractorImpl owner clears nothing.
        when (kind) {
            0 -> {
                val component = owner as RemoteConfigComponent
                return component.get("firebase")
            }
            1 -> {
                val interactor = owner as HomePageInteractorImpl
                interactor.preferences.clearUserSession()
                interactor.preferences.preferences.saveBoolean("shouldDisplayHolidayBanner", false)
                interactor.preferences.preferences.saveLong("startPageUpdate", 0L)
                interactor.preferences.setNavigationCategoriesUpdate(0L)
                interactor.wishlistApi.deleteAll()
                interactor.cartItemDao.deleteAll()
                interactor.productDao.deleteAll()
                interactor.wishlistStorage._items.value = emptyList()
                AppCache.clear()
                return Any()
            }
            else -> {
                val interactor = owner as StartPageInteractorImpl
                return interactor.itemDao.getByType("slider")
            }
        }
    }
}
