/*
 * Carries a condition's alias, name and id, all required, for Gson and kotlinx.serialization.
 */
package de.alrolia.shop.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConditionModel(
    @a_2 val alias: String,
    @a_2 val name: String,
    @a_2 val id: String
)
