/*
 * Reports a tap on a whole slider page to the start page's click listener. The slider's url and
 * title fall back to empty strings. The element's id and type category, the title view, the
 * adapter's position as dataset and the page's position as number are passed on unchanged.
 */
package de.alrolia.shop.view.adapter

import android.view.View

import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.utils.toTeaserCategory

import viewbinding.ConstraintTextBinding

class SliderContentClickListener(
    private val adapter: SliderContentAdapter,
    private val sliderData: SliderDataModel,
    private val element: ElementModel,
    private val binding: ConstraintTextBinding,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.startPageClickListener.onTrackedClick(
            url = sliderData.url ?: "",
            id = element.id,
            title = sliderData.title ?: "",
            titleView = binding.title,
            dataset = adapter.position,
            number = position,
            type = element.type.toTeaserCategory()
        )
    }
}
