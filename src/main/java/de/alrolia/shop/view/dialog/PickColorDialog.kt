/*
 * Shows a Compose colour picker as a full-width dialog and returns the chosen colour as a fragment
 * result. The view model starts loading colours before the screen is composed. On close, a result
 * is sent under PICKED_COLOR_TAG only for a non-null pick, and the dialog is dismissed either way.
 */
package de.alrolia.shop.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import de.alrolia.shop.common.setupFullWidthDialog
import de.alrolia.shop.view.ui.second_hand.screen.ColorPickerDialogComposable as ColorPickerDialog
import de.alrolia.shop.view.viewmodel.PickColorDialogViewModel

class PickColorDialog : HiltPickColorDialogBase() {

    val viewModel: PickColorDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, so colours are requested again whenever the view is rebuilt.
        viewModel.getColors()
        return ComposeView(requireContext()).apply {
            setContent {
                ColorPickerDialog(
                    onCloseListener = {
                        if (it != null) setFragmentResult("PICKED_COLOR_TAG", bundleOf(Pair("PICKED_COLOR_TAG", it)))
                        dismiss()
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFullWidthDialog()
    }

}
