package de.alrolia.shop.last_minute

import android.view.View
import android.view.ViewTreeObserver

/** Shows the detail page's bottom bar (brand, name and size) once the title has scrolled out of sight, and hides it again above. */
class DetailScrollChangedListener(private val fragment: LastMinuteDetailPageFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val binding = fragment.binding ?: return
        val visibility = if (binding.scrollView.scrollY > binding.productTitle.bottom) View.VISIBLE else View.GONE
        binding.bottomBackground.visibility = visibility
        binding.bottomItemText.visibility = visibility
        binding.bottomProductBrand.visibility = visibility
    }
}
