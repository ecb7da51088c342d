/*
 * Acts as the (url, index) click handler for a slider's buttons and forwards each tap to the
 * owning SliderContentAdapter's clickListener as a title click.
 */
package de.alrolia.shop.view.adapter

import app.ui.binding.ConstraintTextBinding2
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.utils.toTeaserCategory

internal class ButtonsAdapterCallback(
    private val owner: SliderContentAdapter,
    private val slider: ElementModel,
    private val data: SliderDataModel,
    private val itemView: ConstraintTextBinding2,
) : (String, Int) -> Unit {
    /**
     * Adds to the link and button index the slider's id and teaser category, the data name or an
     * empty string, the title view and the owner's current position.
     */
    override operator fun invoke(url: String, pos: Int) =
        owner.clickListener.onTitleClick(
            link = url,
            elementId = slider.id,
            elementName = data.name.orEmpty(),
            view = itemView.title,
            sliderPosition = owner.position,
            buttonIndex = pos,
            category = slider.type.toTeaserCategory(),
        )
}
