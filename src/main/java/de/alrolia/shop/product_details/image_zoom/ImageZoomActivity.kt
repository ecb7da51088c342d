/*
 * Shows a full-screen pager over a product's images and an optional video, opened at a chosen
 * page. onCreate reads the image URLs, start index and video id from the launching intent's
 * extras, builds the item list with the images first and the video last, and submits it to
 * ZoomAdapter. A ZoomPageChangeCallback reads binding and getPageTitle from this activity to keep
 * the title text in step with the selected page.
 */
package de.alrolia.shop.product_details.image_zoom

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import databinding.ImageZoomBinding
import de.alrolia.shop.R

class ImageZoomActivity : ImageZoomActivityBase() {
    lateinit var imageUrls: List<String>
    var currentItem: Int = DEFAULT_INDEX
    lateinit var videoId: String

    private val dataList: MutableList<ZoomAdapter.ZoomItem> by lazy { mutableListOf() }

    /**
     * Built on first access; each view that is found moves missingId on to the next one, so the
     * exception names the first required view the layout lacks. viewPagerContainer is only checked
     * and is not kept in the binding.
     */
    val binding: ImageZoomBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_image_zoom, null, false)
        // Id reported when a required child view is missing from the inflated layout
        var missingId = R.id.imageViewClose
        val imageViewClose = ViewBindings.findChildViewById<android.view.View>(view, R.id.imageViewClose) as ImageView?
        if (imageViewClose != null) {
            val root = view as RelativeLayout
            missingId = R.id.textViewTitle
            val textViewTitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.textViewTitle) as TextView?
            if (textViewTitle != null) {
                missingId = R.id.viewPagerContainer
                if (ViewBindings.findChildViewById<android.view.View>(view, R.id.viewPagerContainer) as RelativeLayout? != null) {
                    missingId = R.id.zoomViewPager
                    val zoomViewPager = ViewBindings.findChildViewById<android.view.View>(view, R.id.zoomViewPager) as ViewPager2?
                    if (zoomViewPager != null) {
                        return@lazy ImageZoomBinding(root, imageViewClose, textViewTitle, zoomViewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val zoomAdapter by lazy { ZoomAdapter() }

    /**
     * Positions are zero-based, so the first format argument is one higher; with position 1 and
     * three items the string gets 2 and 3.
     */
    fun getPageTitle(position: Int): String = getString(R.string.x_of_y, position + 1, zoomAdapter.itemCount)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        intent.extras?.let {
            imageUrls = it.getStringArrayList("imageUrlList")?.toList() ?: emptyList()
            currentItem = it.getInt("currentItem", DEFAULT_INDEX)
            videoId = it.getString("videoId", "")
        }
        // Brought to the front so the close button is drawn above the pager inside the
        // RelativeLayout.
        binding.imageViewClose.bringToFront()
        binding.imageViewClose.setOnClickListener { finish() }

        imageUrls.forEach {
            dataList.add(ZoomAdapter.ZoomItem.ImageItem(it))
        }

        // A blank id adds no video page, so the page count is then just the number of image URLs.
        if (videoId.isNotBlank()) {
            dataList.add(ZoomAdapter.ZoomItem.VideoItem(videoId))
        }
        binding.textViewTitle.text = getPageTitle(currentItem)
        zoomAdapter.submitList(dataList)
        binding.zoomViewPager.registerOnPageChangeCallback(ZoomPageChangeCallback(this))
        binding.zoomViewPager.adapter = zoomAdapter
        binding.zoomViewPager.setCurrentItem(currentItem)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
