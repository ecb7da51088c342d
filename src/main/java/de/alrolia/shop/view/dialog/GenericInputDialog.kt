/*
 * Shows a Compose text-input dialog docked to the bottom of the screen and returns the entered
 * text as a fragment result. The dialog model comes from navigation arguments. Its key names both
 * the result request and the bundle entry, so a listener registered for that key reads the text
 * under the same key.
 */
package de.alrolia.shop.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.DialogFragment as ImagePickerHost
import de.alrolia.shop.model.GenericDialogModel
import de.alrolia.shop.view.ui.common.GenericInputDialogScreen

class GenericInputDialog : ImagePickerHost() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Falls back to a default model when no arguments were given, so the screen still
        // composes.
        var dialogModel = GenericDialogModel()
        arguments?.let {
            val args = GenericInputDialogArgs.fromBundle(it)
            dialogModel = args.dialogModel
        }
        return ComposeView(requireContext()).apply {
            setContent {
                GenericInputDialogScreen(
                    model = dialogModel,
                    onClose = { text ->
                        setFragmentResult(dialogModel.key, bundleOf(Pair(dialogModel.key, text)))
                        dismiss()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These window changes run after the dialog window exists, and each is skipped when the
        // dialog or its window is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

}
