/*
 * One click listener serves two screens, chosen by actionType. With 0, target is cast to a
 * ShoppingBagFragment and payload to a String that opens in a custom tab. With any other value,
 * they are cast to a BrandsFragment and a Brand that goes to its brand listener. A mismatched
 * target or payload fails the cast with a ClassCastException when the click happens.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import brands.BrandsFragment
import de.alrolia.shop.common.openCustomTab
import de.alrolia.shop.model.response.brand.Brand
import java.io.Serializable

class ActionClickListener(
    private val target: Any,
    private val payload: Serializable,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val shoppingBagFragment = target as ShoppingBagFragment
                val posterAction = payload as String

                val context = shoppingBagFragment.o1()
                // When o1() returns null nothing opens, and the stored token is read only after
                // this check.
                if (context != null) {
                    val token = shoppingBagFragment.sharedPreferences.getToken()
                    openCustomTab(
                        context,
                        posterAction,
                        false,
                        shoppingBagFragment.onSuccessLoadPosterCallback(),
                        shoppingBagFragment.sharedPreferences,
                        shoppingBagFragment.deviceTokenManager,
                        token,
                        2
                    )
                }
            }
            else -> {
                val brandsFragment = target as BrandsFragment
                val brand = payload as Brand
                brandsFragment.brandEventsListener?.onBrandSelected(brand)
            }
        }
    }
}
