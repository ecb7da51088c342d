/*
 * Shows a Compose screen for picking a shipper and hands the choice back to the previous screen.
 * The screen is seeded from navigation arguments: an options model and an optional preselected
 * option. On save, it posts a fragment result under the key "picked_shipper" and then pops the
 * back stack, so the result is set before the caller resumes. Closing the screen goes through the
 * activity's back handling instead.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.fragment.app.setFragmentResult
import de.alrolia.shop.view.ui.second_hand.screen.SelectShipper
import de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel
import de.alrolia.shop.view.viewmodel.ShippingOption
import de.alrolia.shop.view.viewmodel.ShippingOptionsModel

class SellerShipperFragment : HiltSellerShipperBase() {
    /**
     * This view model is scoped to this fragment, so its state survives configuration changes but
     * not leaving the screen.
     */
    private val viewModel: SecondHandSelectShipperViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the fragment has no arguments, these defaults stay: a default-constructed model and
        // no preselection.
        var shippingOptionsData: ShippingOptionsModel = ShippingOptionsModel()
        var selectedShippingOption: ShippingOption? = null
        arguments?.let {
            val args = SellerShipperFragmentArgs.fromBundle(it)
            shippingOptionsData = args.shippingOptionsModel
            selectedShippingOption = args.selectedShippingOption
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The saved value is read from the view model at click time, not from the
                // preselection passed in here.
                SelectShipper(
                    shippingOptionsData.list,
                    selectedShippingOption,
                    onSaveClicked = {
                        setFragmentResult(
                            "picked_shipper",
                            bundleOf("picked_shipper" to viewModel.currentShippingOption.value)
                        )
                        // Navigation is resolved from the compose view itself
                        findNavController().popBackStack()
                    },
                    onScreenClosed = {
                        activity?.onBackPressed()
                    }
                )
            }
        }
    }
}
