/*
 * A reclaims-adapter button action that asks the view model for the return label in PNG format,
 * saved to the fragment's file path.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.viewmodel.ReturnsViewModel

class PngLabelAction(val fragment: ReturnWithLabelsFragment): ReclaimsAdapter.ButtonAction {
    override fun onAction() {
        val labelFormat = ReturnsViewModel.LabelFormat.PNG
        // When this check returns false, no label is requested.
        if(fragment.ensureStoragePermission(labelFormat)) {
            fragment.viewModel.requestReturnLabel(labelFormat, fragment.filePath)
        }
    }

}
