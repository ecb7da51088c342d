/*
 * Carries the title, description, input label, key and keyboard type for a generic dialog.
 * Defaults make every field optional, and the class supports both Java and kotlinx serialization.
 */
package de.alrolia.shop.model

import androidx.annotation.Keep
import de.alrolia.shop.view.ui.common.GenericKeyboardType
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class GenericDialogModel(
    val title: String = "",
    val description: String = "",
    val textViewLabel: String = "",
    val key: String = "",
    val keyboardType: GenericKeyboardType = GenericKeyboardType.Text
) : Serializable
