/*
 * Feeds the zoom pager with one page per ZoomItem: a zoomable photo for each image URL and a
 * YouTube player for a video id. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates directly and uses to choose the holder and its binding. Holders bind
 * through BindingViewHolder, and the video holder reaches its player asynchronously through
 * getYouTubePlayerWhenReady callbacks. ListAdapter with diffCallback handles list changes by full
 * item equality.
 */
package de.alrolia.shop.product_details.image_zoom

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingViewHolder
import app.ui.binding.PhotoViewerBinding
import app.ui.binding.YouTubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.alrolia.shop.R
import me.relex.photodraweeview.PhotoDraweeView

class ZoomAdapter : ListAdapter<ZoomAdapter.ZoomItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any view type other than the two layouts returned by getItemViewType throws
        // IllegalArgumentException.
        return when (viewType) {
            R.layout.fragment_image_zoom -> {
                val photo =
                    ViewBindings.findChildViewById<android.view.View>(view, R.id.productSimpleDraweeView) as PhotoDraweeView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(R.id.productSimpleDraweeView)}",
                        )
                ImageViewHolder(PhotoViewerBinding(view as FrameLayout, photo))
            }

            R.layout.fragment_video_zoom -> {
                val playerView =
                    ViewBindings.findChildViewById<android.view.View>(view, R.id.youtube_player_view) as YouTubePlayerView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(R.id.youtube_player_view)}",
                        )
                VideoViewHolder(YouTubeBinding(view as ConstraintLayout, playerView))
            }

            else -> throw IllegalArgumentException("no such view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as BindingViewHolder<ZoomItem>).bind(position, getItem(position))
    }

    /**
     * The returned value doubles as the layout to inflate; because ZoomItem is sealed, the when
     * must cover every subtype, so a new subtype does not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ZoomItem.ImageItem ->
                R.layout.fragment_image_zoom

            is ZoomItem.VideoItem ->
                R.layout.fragment_video_zoom
        }
    }

    /**
     * Only video holders get this call, which hands the player view a VideoReadyListener when the
     * page is recycled; image holders are left as they are.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) holder.binding.playerView.getYouTubePlayerWhenReady(VideoReadyListener())
    }

    inner class ImageViewHolder(val binding: PhotoViewerBinding) :
        BindingViewHolder<ZoomItem>(binding) {

        override fun bind(
            position: Int,
            item: ZoomItem,
        ) {
            // For an ImageItem the key is the image URL, which is parsed into a Uri for the photo
            // view.
            binding.photo.setPhotoUri(Uri.parse(item.key))
        }
    }

    inner class VideoViewHolder(
        val binding: YouTubeBinding,
    ) : BindingViewHolder<ZoomItem>(binding) {

        override fun bind(
            position: Int,
            item: ZoomItem,
        ) {
            // The cast holds because only VideoItem maps to the video layout that creates this
            // holder.
            item as ZoomItem.VideoItem
            binding.playerView.getYouTubePlayerWhenReady(VideoCueListener(item))
        }
    }

    /**
     * key carries the one value that each subtype holds; since the subtypes are data classes, an
     * ImageItem and a VideoItem with the same string are still unequal.
     */
    sealed class ZoomItem(val key: String) {

        data class ImageItem(
            val imageUrl: String,
        ) : ZoomItem(imageUrl) {
            override fun toString(): String = "ImageData(imageUrl=$imageUrl)"
        }

        data class VideoItem(
            val videoId: String,
        ) : ZoomItem(videoId) {
            override fun toString(): String = "VideoData(videoId=$videoId)"
        }
    }

    companion object {
        val diffCallback =
            object : DiffUtil.ItemCallback<ZoomItem>() {
                override fun areItemsTheSame(
                    oldItem: ZoomItem,
                    newItem: ZoomItem,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: ZoomItem,
                    newItem: ZoomItem,
                ) = oldItem == newItem
            }
    }
}
