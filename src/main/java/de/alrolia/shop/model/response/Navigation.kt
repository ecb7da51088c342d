/*
 * Holds a serializable navigation payload: one wrapper around lists of campaign and shop entries,
 * where each entry names related entries by key through parentKey and childrenKeys.
 */
package de.alrolia.shop.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Navigation(val data: Data) {
    @Keep
    @Serializable
    data class Data(val campaigns: List<Campaign>, val shop: List<Shop>) {
        @Keep
        @Serializable
        data class Campaign(
            val childrenKeys: List<String>,
            val key: String,
            val name: String,
            val parentKey: String,
            val url: String
        )

        /**
         * Shop entries may omit count, url and urlParams, which then take the defaults below,
         * whereas a Campaign must carry every field to decode.
         */
        @Keep
        @Serializable
        data class Shop(
            val childrenKeys: List<String>,
            val count: Int = 0,
            val key: String,
            val name: String,
            val parentKey: String,
            val url: String = "",
            val urlParams: UrlParams? = null
        ) {
            @Serializable
            data class UrlParams(
                val category: String = ""
            )
        }
    }
}
