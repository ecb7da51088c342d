/*
 * Shows a dialog offering gallery, camera or cancel, and reports the choice as a fragment result.
 * onCreateView inflates the layout and builds the binding by hand, checking each required TextView
 * in turn and throwing if one is missing. onViewCreated then wires the binding's views so that a
 * choice sends an OptionPicked key under ON_PICK_IMAGE_RESPONSE_TAG and closes the dialog.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.CardContainerBinding
import androidx.fragment.app.DialogFragment as ImagePickerHost
import de.alrolia.shop.R

class PickImageDialog : ImagePickerHost() {

    /**
     * Set only once onCreateView finds every required view; while null, the safe calls below wire
     * nothing.
     */
    private var binding: CardContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_pick_image, container, false)
        // Holds the ID being checked, so the error names the first view not found; for example, if
        // the gallery text is missing, it is still pick_image_from_gallery_text.
        var missingId = R.id.cancel_action
        val cancelAction = view.findViewById<TextView>(R.id.cancel_action)
        if (cancelAction != null) {
            missingId = R.id.pick_image_from_gallery_text
            val galleryText = view.findViewById<TextView>(R.id.pick_image_from_gallery_text)
            if (galleryText != null) {
                missingId = R.id.pick_image_title
                val title = view.findViewById<TextView>(R.id.pick_image_title)
                if (title != null) {
                    missingId = R.id.take_photo_text
                    val takePhotoText = view.findViewById<TextView>(R.id.take_photo_text)
                    if (takePhotoText != null) {
                        // The root of the layout must be a ConstraintLayout, or this cast throws.
                        val constraintLayout = view as ConstraintLayout
                        binding = CardContainerBinding(
                            constraintLayout,
                            cancelAction,
                            galleryText,
                            title,
                            takePhotoText,
                            0
                        )
                        return constraintLayout
                    }
                }
            }
        }
        // The inflated layout lacks a view the binding requires
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sends Gallery's key 0 under the bundle entry PICK_IMAGE_BUNDLE_ACTION_TAG, a name that
        // differs from the request key.
        binding?.priceText?.setOnClickListener {
            setFragmentResult("ON_PICK_IMAGE_RESPONSE_TAG", bundleOf(Pair("PICK_IMAGE_BUNDLE_ACTION_TAG", OptionPicked.Gallery.actionKey)))
            dismiss()
        }

        // Same request key, carrying Photo's key 1.
        binding?.discountText?.setOnClickListener {
            setFragmentResult("ON_PICK_IMAGE_RESPONSE_TAG", bundleOf(Pair("PICK_IMAGE_BUNDLE_ACTION_TAG", OptionPicked.Photo.actionKey)))
            dismiss()
        }

        // Closes without a result, so a cancel reaches no listener.
        binding?.divider?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
