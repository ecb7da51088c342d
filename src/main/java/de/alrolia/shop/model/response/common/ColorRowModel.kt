/*
 * Holds one colour row's name, colour id and resource id, with selection kept in Compose state so
 * UI reads recompose when it changes.
 */
package de.alrolia.shop.model.response.common

import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class ColorRowModel(val name: String = "", val colorId: String = "", val colorResId: Int = 0, val isSelected: MutableState<Boolean> = mutableStateOf(false)) : Serializable
