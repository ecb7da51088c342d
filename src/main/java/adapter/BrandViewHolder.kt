/*
 * Row holder whose subtitle click goes to ItemClickListener, which reads this holder's item and
 * clickTarget at click time.
 */
package adapter

import app.ui.binding.TitleSubtitleBinding
import brands.UiLabeled
import de.alrolia.shop.view.activity.ItemCallback
import de.alrolia.shop.view.activity.StringCallback

class BrandViewHolder(
    val binding: TitleSubtitleBinding,
    selectListener: ItemCallback<UiLabeled>,
    clickListener: StringCallback,
) : ItemViewHolder<UiLabeled>(binding.rootView) {
    /**
     * While null, subtitle clicks report nothing.
     */
    var item: UiLabeled? = null
    /**
     * Reported only if item is non-null too.
     */
    var clickTarget: String? = null

    init {
        binding.subtitleText.setOnClickListener(
            ItemClickListener(this, selectListener, clickListener),
        )
    }
}
