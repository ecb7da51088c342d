package de.alrolia.shop.my_seller_account.ui

import androidx.compose.foundation.text.x_2
import androidx.lifecycle.ViewModel

import de.alrolia.shop.view.ui.common.InfoMessage

class MySellerAccountSharedViewModel : ViewModel() {
    /**
     * Starts as the default info message paired with false.
     */
    val loadingState = x_2.l0(InfoMessage.DefaultInfo to false)
}
