/*
 * Builds the pages of a ViewPager slider, one per ElementModel, each showing an image, a title, a
 * description and a row of buttons. instantiateItem inflates item_slider_content, fills it from
 * the element's SliderDataModel, adds the root to the container and returns that root as the page
 * key. isViewFromObject compares that key by identity, and destroyItem removes it again. Taps on
 * the page go through SliderContentClickListener and taps on a button through
 * SliderButtonsAdapter. Both end in startPageClickListener.onTrackedClick, with the adapter's own
 * position as dataset and the page or button index as number.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import coil.load

import decoration.SpacingItemDecoration

import de.alrolia.shop.R
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.utils.toTeaserCategory

import viewbinding.ConstraintTextBinding

/**
 * The constructor's position is one value for the whole adapter and is reported as dataset in
 * every tracked click, unlike the per-page position given to instantiateItem.
 */
class SliderContentAdapter(
    val startPageClickListener: StartPageAdapter.ElementClickListener,
    private val elements: List<ElementModel>,
    val position: Int
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = elements.size

    /**
     * The page key is the root view itself, so identity comparison is enough to match view and
     * page.
     */
    override fun isViewFromObject(view: View, o: Any) = view === o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_slider_content, container, false)
        // missingId follows each lookup in turn, so the exception names the first child that could
        // not be found.
        var missingId = R.id.buttonsRecyclerView
        val buttonsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.buttonsRecyclerView) as RecyclerView?
        if (buttonsRecyclerView != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
            if (description != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                    if (title != null) {
                        val root = view as ConstraintLayout
                        val binding = ConstraintTextBinding(root, buttonsRecyclerView, description, image, title)
                        val context = container.context
                        with(binding) {
                            val slider = elements[position]
                            // Every element shown here must carry a SliderDataModel; any other
                            // data type fails this cast with a ClassCastException.
                            val data = slider.data as SliderDataModel
                            // Only nonEmptyButtons are shown. A button tap reports the button's
                            // link, the button index as number and this adapter's position, not
                            // the page index, as dataset.
                            val buttonsAdapter = SliderButtonsAdapter(data.nonEmptyButtons) { link, pos ->
                                startPageClickListener.onTrackedClick(
                                    url = link,
                                    id = slider.id,
                                    title = data.title ?: "",
                                    titleView = binding.title,
                                    dataset = this@SliderContentAdapter.position,
                                    number = pos,
                                    type = slider.type.toTeaserCategory()
                                )
                            }
                            // A null image URL is passed to load as an empty string.
                            val imageUrl = data.imageUrl ?: ""
                            image.load(imageUrl)
                            // The title text also serves as the shared-element transition name,
                            // empty when there is no title.
                            ViewCompat.setTransitionName(title, data.title ?: "")
                            title.text = data.title ?: ""
                            description.text = data.description ?: ""
                            buttonsRecyclerView.adapter = buttonsAdapter
                            // With no buttons, the list is hidden and takes no space.
                            buttonsRecyclerView.isGone = data.nonEmptyButtons.isEmpty()
                            // Each page inflates a fresh RecyclerView, so each gets exactly one
                            // decoration; both arguments use the same margin dimension.
                            buttonsRecyclerView.addItemDecoration(
                                SpacingItemDecoration(
                                    context.resources.getDimensionPixelSize(R.dimen.material_design_margin),
                                    context.resources.getDimensionPixelSize(R.dimen.material_design_margin)
                                )
                            )
                            root.setOnClickListener(
                                SliderContentClickListener(
                                    adapter = this@SliderContentAdapter,
                                    sliderData = data,
                                    element = slider,
                                    binding = binding,
                                    position = position
                                )
                            )
                            // The page has to be added to the container here, because PagerAdapter
                            // leaves adding views to instantiateItem.
                            container.addView(root)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
