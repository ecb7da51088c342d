/*
 * Shows an energy-efficiency popup that fills the screen from the top, with a fixed title and an
 * image taken from the "image" argument. createBinding inflates popup_energy, checks six child
 * views in order and returns a PopupEnergyBinding holding the root, the image and the title.
 * setupViews sizes and places the window. onViewCreated fills in the title and image by casting
 * the inherited binding back to PopupEnergyBinding.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import databinding.PopupEnergyBinding
import de.alrolia.shop.R
import androidx.viewbinding.ViewBinding

class EnergyDialogFragment : BaseBindingDialogFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.popup_energy, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.buttonClose
        // Views checked only for presence are not kept; the lookup just makes sure the layout
        // still contains them.
        if ((ViewBindings.findChildViewById<View>(view, R.id.buttonClose) as ImageView?) != null) {
            missingId = R.id.cardViewBar
            if ((ViewBindings.findChildViewById<View>(view, R.id.cardViewBar) as CardView?) != null) {
                missingId = R.id.imageEnergy
                val imageEnergy = ViewBindings.findChildViewById<View>(view, R.id.imageEnergy) as SimpleDraweeView?
                if (imageEnergy != null) {
                    missingId = R.id.layoutContainer
                    if ((ViewBindings.findChildViewById<View>(view, R.id.layoutContainer) as RelativeLayout?) != null) {
                        // The root is cast only after four checks pass. A root of another type
                        // throws ClassCastException instead of the missing-view error.
                        val layout = view as RelativeLayout
                        missingId = R.id.layoutMainInfo
                        if ((ViewBindings.findChildViewById<View>(view, R.id.layoutMainInfo) as RelativeLayout?) != null) {
                            missingId = R.id.textViewPopupTitle
                            val textViewPopupTitle = ViewBindings.findChildViewById<View>(view, R.id.textViewPopupTitle) as TextView?
                            if (textViewPopupTitle != null) {
                                return PopupEnergyBinding(layout, imageEnergy, textViewPopupTitle)
                            }
                        }
                    }
                }
            }
        }
        // For example, when only textViewPopupTitle is missing, missingId was last set to that id
        // and the message names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // MATCH_PARENT on both axes combined with TOP gravity makes the window cover the screen
        // from its top edge.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.TOP)
    }

    /**
     * The casts expect binding to be the PopupEnergyBinding built in createBinding, and any other
     * ViewBinding type throws. A missing "image" argument passes null to setImageURI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as PopupEnergyBinding).textViewPopupTitle.text =
            requireContext().resources.getString(R.string.energy_efficiency)
        (binding as PopupEnergyBinding).imageEnergy.setImageURI(arguments?.getString("image"))
    }
}
