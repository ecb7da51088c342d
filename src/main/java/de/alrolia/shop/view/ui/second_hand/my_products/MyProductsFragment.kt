/*
 * Shows the account's own second-hand products in a Compose screen and turns its button callbacks
 * into navigation actions. The one-time edit flag is read from the arguments when the view is
 * built. The product list is loaded by the fragment-scoped view model on every resume.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.viewmodel.ShippingOption

class MyProductsFragment : HiltMyProductsFragment() {
    /**
     * Scoped to this fragment, so the instance and its loaded state outlive a recreated view.
     */
    val viewModel by viewModels<MyProductsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key fall back to false
        var afterSuccessfulProductEdit = false
        val bundle = arguments
        if (bundle != null) {
            // Points the bundle at this module's class loader before any value is read from it.
            bundle.classLoader = MyProductsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("wasProductEdited")) {
                afterSuccessfulProductEdit = bundle.getBoolean("wasProductEdited")
                // Removing the key makes the flag one-shot: if the view is built again from the
                // same arguments, the screen receives false.
                bundle.remove("wasProductEdited")
            }
        }
        (activity as? SecondHandActivity)?.hideActionBarCard()
        // The empty-page, add-product and add-another-item callbacks all open the sell screen with
        // false, while a product click opens its preview with a default ShippingOption.
        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                MyProductsScreen(
                    afterSuccessfulProductEdit,
                    viewModel,
                    onProductClick = {
                        composeView.findNavController().navigate(
                            ActionToSHPagePreviewFragment(
                                it,
                                ShippingOption()
                            )
                        )
                    },
                    onEmptyPageButtonClick = { composeView.findNavController().navigate(ActionToSellProductSecondHandScreen(false)) },
                    onBackClick = { composeView.findNavController().navigateUp() },
                    onAddProductPressed = { composeView.findNavController().navigate(ActionToSellProductSecondHandScreen(false)) },
                    onAddAnotherItemClick = { composeView.findNavController().navigate(ActionToSellProductSecondHandScreen(false)) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreateView refreshes the list each time the fragment
        // returns to the foreground.
        viewModel.getMyProducts()
    }
}
