package model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import card.ImagePlacement

/** One selectable card or chip of the second-hand screens (condition, gender, size, price suggestion, ...). */
data class CardItem(
    @DrawableRes val iconId: Int = 0,
    var title: String? = null,
    val value: String = "",
    val id: String? = null,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val isMultiSelect: Boolean = false,
    val isIconVisible: Boolean = false,
    val isClickable: Boolean = true,
    val hasCheckbox: Boolean = false,
    val isLocked: Boolean = false,
    val opensSizeDialog: Boolean = false,
    val imagePlacement: ImagePlacement = ImagePlacement.LeftImagePlacement,
)
