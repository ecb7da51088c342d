/*
 * Exposes the deserialized abtest entry and shortcuts to its challenger and id.
 */
package de.alrolia.shop.model.response.campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
@Keep
data class Metadata(
    @SerialName("abtest")
    private val _abTest: AbTest? = null
) : Serializable {
    val abTest: AbTest?
        get() = _abTest
    /**
     * The safe call yields null instead of throwing when the response carried no abtest object.
     */
    val abTestChallenger: String?
        get() = _abTest?.getChallenger()
    val abTestId: String?
        get() = _abTest?.getId()
}
