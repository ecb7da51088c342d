/*
 * The pager makes one ProductImageFragment per URL on demand. FragmentStatePagerAdapter destroys
 * pages that leave its window and keeps only their saved state. Only the page on screen is
 * resumed.
 */
package de.alrolia.shop.last_minute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.facebook.drawee.view.SimpleDraweeView

/** The detail page's pictures of the product, one page each. */
class ProductImagesPagerAdapter(fm: FragmentManager, private val imageUrls: List<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = imageUrls.size

    /**
     * The URL goes into the arguments, which survive the fragment being recreated from saved
     * state, so requireArguments() still finds it.
     */
    override fun getItem(position: Int): Fragment = ProductImageFragment().apply { arguments = bundleOf("url" to imageUrls[position]) }
}

/** One page of the pictures: the image at "url". */
class ProductImageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleDraweeView(inflater.context).apply { setImageURI(requireArguments().getString("url")) }
}
