/*
 * Sets the activity's title text to the page title for each newly selected pager position.
 */
package de.alrolia.shop.product_details.image_zoom

import androidx.viewpager2.widget.ViewPager2

class ZoomPageChangeCallback(private val activity: ImageZoomActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.textViewTitle.text = activity.getPageTitle(position)
    }
}
