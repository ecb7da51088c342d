/*
 * Holds one Compose-observable pair of an info message and a boolean, starting as the default
 * message and false.
 */
package de.alrolia.shop.my_seller_account.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import de.alrolia.shop.view.ui.common.InfoMessage

class MySellerAccountSharedViewModel : ViewModel() {
    var showSnackbar by mutableStateOf<Pair<InfoMessage, Boolean>>(InfoMessage.DefaultInfo to false)
}
