/*
 * Shows an image gallery in Compose for the GalleryModel passed in the navigation arguments, and
 * hands the gallery a NavController looked up from its own view.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import de.alrolia.shop.model.response.GalleryModel
import de.alrolia.shop.view.ui.second_hand.image.ImageGallery

class SecondHandImageGalleryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty default, so the gallery still composes when the fragment has no arguments.
        var galleryModel = GalleryModel()
        arguments?.let {
            galleryModel = SecondHandImageGalleryFragmentArgs.fromBundle(it).galleryModel
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // This findNavController is the View extension called on the ComposeView, so it
                // resolves the controller from the view hierarchy.
                ImageGallery(galleryModel, findNavController())
            }
        }
    }
}
