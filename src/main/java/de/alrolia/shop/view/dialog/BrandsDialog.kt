/*
 * Shows a full-width Compose dialog that lists brands from BrandsViewModel and returns the chosen
 * brand to the caller through the fragment result API. On creation, the current brand name is read
 * from the arguments and given to the view model before the screen is built. When the dialog is
 * dismissed, the view model's state is checked, and a selected brand with both an id and a name is
 * posted under BRANDS_TAG.
 */
package de.alrolia.shop.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import de.alrolia.shop.common.setupFullWidthDialog
import de.alrolia.shop.model.response.common.GenericModel
import de.alrolia.shop.view.ui.second_hand.screen.BrandsDialogScreen
import de.alrolia.shop.view.viewmodel.BrandListingState
import de.alrolia.shop.view.viewmodel.BrandsViewModel
import androidx.core.os.bundleOf

/**
 * Provide a dialog to the user and retrieve brands
 */
class BrandsDialog : HiltBrandsDialogBase() {

    /**
     * Scoped to this fragment, so the loaded list and the selection are still readable in
     * onDismiss.
     */
    private val viewModel: BrandsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Brands are loaded only when an arguments bundle was passed.
        arguments?.let {
            viewModel.loadBrands(readArgs(it).currentBrandName)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val navController = findNavController()
                BrandsDialogScreen(
                    viewModel = viewModel,
                    onClose = { findNavController().popBackStack() },
                    navController = navController,
                )
            }
        }
    }

    // Reads the navigation arguments; a missing brand name falls back to the literal "\"\"".
    private fun readArgs(bundle: Bundle): BrandsDialogArgs {
        bundle.classLoader = BrandsDialogArgs::class.java.classLoader
        val currentBrandName = if (bundle.containsKey("currentBrandName")) {
            // A key that is present but holds null is rejected with an exception instead of using
            // the fallback.
            bundle.getString("currentBrandName")
                ?: throw IllegalArgumentException(
                    "Argument \"currentBrandName\" is marked as non-null but was passed a null value.",
                )
        } else {
            "\"\""
        }
        return BrandsDialogArgs(currentBrandName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFullWidthDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The state is read once at dismissal, and any state other than DataRetrieved posts no
        // result.
        when (val state = viewModel.brandsState.value) {
            is BrandListingState.DataRetrieved -> {
                // The selected brand id fills both id and originId.
                val link = GenericModel(
                    id = state.selectedBrandId,
                    name = state.selectedBrandName,
                    originId = state.selectedBrandId,
                )

                // An empty id or name, for example when nothing was picked, means no result is
                // posted.
                if (link.originId.isNotEmpty() && link.name.isNotEmpty()) {
                    // BRANDS_TAG serves as both the request key and the bundle key, so listeners
                    // must use it for both.
                    setFragmentResult(BRANDS_TAG, bundleOf(BRANDS_TAG to link))
                }
            }
            else -> { /* do nothing */ }
        }

    }

    companion object {
        const val BRANDS_TAG = "BRANDS_TAG"
    }
}
