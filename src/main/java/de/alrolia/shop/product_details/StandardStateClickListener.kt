/*
 * Sends a click to one of three handlers chosen by the type code, casting owner and extra as the
 * class comment lists. Code 0 opens the efficiency class details through the activity's navigator;
 * 1 calls the given callback with the result of the holder's g(); any other code passes the
 * country's code to the country adapter's listener.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.view.adapter.CountryAdapter
import app.country.Country
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * type 0 expects a ProductDetailsActivity with a ProductDetailsStandardState. type 1 expects an
 * Function1 with an ImagesViewHolder, as ProductDetailsAdapter creates it. Anything else expects a
 * CountryAdapter with a Country.
 */
class StandardStateClickListener(private val type: Int, private val owner: Any, private val extra: Any) : View.OnClickListener {
    private fun onTapShipping(activity: ProductDetailsActivity, standardState: ProductDetailsState.ProductDetailsStandardState) {
        val efficiencyClass = standardState.efficiencyClassState.efficiencyClass
        activity.navigator.openEfficiencyClassDetails(activity, efficiencyClass, false)
    }

    private fun onImageClick(imagesViewType: Function1<in Int, Unit>, holder: ProductDetailsAdapter.ImagesViewHolder) {
        imagesViewType.invoke(holder.g())
    }

    private fun onCountryItemClick(adapter: CountryAdapter, country: Country) {
        val onCountrySelectListener = adapter.listener
        // Without a listener the tap is ignored.
        if (onCountrySelectListener != null) {
            onCountrySelectListener.onCountrySelected(country.countryCode)
        }
    }

    override fun onClick(view: View) {
        // If owner or extra does not match the type code, the cast throws ClassCastException.
        when (type) {
            0 -> onTapShipping(owner as ProductDetailsActivity, extra as ProductDetailsState.ProductDetailsStandardState)
            1 -> onImageClick(owner as Function1<in Int, Unit>, extra as ProductDetailsAdapter.ImagesViewHolder)
            else -> onCountryItemClick(owner as CountryAdapter, extra as Country)
        }
    }
}
