/*
 * Callback pair for an order request, receiving either a JSON result or an error message.
 */
package de.alrolia.shop.shopping_bag

import org.json.JSONException
import org.json.JSONObject

interface OrderCallback {
    @Throws(JSONException::class)
    fun onSuccess(result: JSONObject)
    fun onError(error: String)
}
