package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState

/** Whether the create-preview (draft) dialog is showing: the value its state holds. */
internal fun isDraftDialogVisible(showCreatePreviewDialog: MutableState<Boolean>): Boolean = showCreatePreviewDialog.value
