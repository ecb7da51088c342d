/*
 * Sends a tap on a slider button to the adapter's onItemClick with the button's url, or an empty
 * string when it is null, together with the button's position.
 */
package de.alrolia.shop.view.adapter

import android.view.View

import de.alrolia.shop.model.database.model.SliderButton

internal class SliderButtonClickListener(
    private val adapter: SliderButtonsAdapter,
    private val sliderButton: SliderButton,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val link = sliderButton.url ?: ""
        adapter.onItemClick.invoke(link, position)
    }
}
