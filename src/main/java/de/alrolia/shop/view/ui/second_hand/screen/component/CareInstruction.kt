/*
 * Holds one care instruction as a drawable id plus a string id, serializable with
 * kotlinx.serialization.
 */
package de.alrolia.shop.view.ui.second_hand.screen.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
data class CareInstruction(
    @DrawableRes val image: Int,
    @StringRes val text: Int,
)
