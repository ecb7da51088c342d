/*
 * Carries a string resource id for the user-facing message, with an optional cause. Constructors
 * given no id fall back to R.string.empty_string, and the HttpException constructor also keeps a
 * raw message.
 */
package de.alrolia.shop.exception

import androidx.annotation.StringRes
import de.alrolia.shop.R
import retrofit2.HttpException

class BusinessException : Exception {
    @StringRes
    val messageResourceId: Int

    constructor() {
        messageResourceId = R.string.empty_string
    }

    constructor(@StringRes messageResourceId: Int, e: Exception?) : super(e) {
        this.messageResourceId = messageResourceId
    }

    constructor(message: String?, cause: HttpException?) : super(message, cause) {
        messageResourceId = R.string.empty_string
    }

    constructor(@StringRes messageResourceId: Int) {
        this.messageResourceId = messageResourceId
    }
}
