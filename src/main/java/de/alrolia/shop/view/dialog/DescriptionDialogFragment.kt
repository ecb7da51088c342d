/*
 * Shows a product description as a full-width Compose dialog. When navigation arguments are
 * present, onCreateView copies their product info into the view model before composing, so the
 * screen can read it from there. The screen's close callback only dismisses the dialog, and
 * nothing is returned to the caller.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.app.DialogFragment as ImagePickerHost
import de.alrolia.shop.common.setupFullWidthDialog
import de.alrolia.shop.view.ui.second_hand.screen.DescriptionDialogScreen as DescriptionDialog
import de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel

class DescriptionDialogFragment : ImagePickerHost() {
    val viewModel: DescriptionDialogViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            val args = DescriptionDialogFragmentArgs.fromBundle(it)
            viewModel.product = args.productInfo
        }
        return ComposeView(requireContext()).apply {
            setContent {
                DescriptionDialog(
                    onCloseListener = {
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * Runs once the view exists, so the dialog window can be widened.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFullWidthDialog()
    }
}
