// Stand-in for the Usercentrics UI's second-layer header (com.usercentrics.sdk UI, not served by the
// registry): the language menu and close button the app's click listeners drive.
package com.usercentrics.sdk.ui.secondLayer.component.header

import android.content.Context
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu

class UCSecondLayerHeader(context: Context) : LinearLayout(context), PopupMenu.OnMenuItemClickListener {
    class LanguageOption(val id: String, val label: String)
    class LanguageSelection(val options: List<LanguageOption>, var selected: LanguageOption)

    class ViewModel {
        var selection: LanguageSelection? = null
        var onClose: (() -> Unit)? = null
        fun languageSelection(): LanguageSelection? = selection
    }

    val viewModel = ViewModel()
    var closed = false

    fun close() {
        viewModel.onClose?.invoke()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selection = viewModel.selection ?: return false
        selection.selected = selection.options.getOrNull(item.itemId) ?: return false
        return true
    }
}
