/*
 * Models the outcome of loading product details as a sealed success-or-error result. Both
 * subclasses define value equality, hashing and text output by hand.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.model.response.productDetails.ProductDetails

sealed class ProductDetailsResult {

    class ProductDetailsSuccess(val productDetails: ProductDetails) : ProductDetailsResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductDetailsSuccess) return false
            // Two successes are equal when their ProductDetails are equal under that type's
            // equals.
            if (productDetails != other.productDetails) return false
            return true
        }

        override fun hashCode(): Int {
            return productDetails.hashCode()
        }

        override fun toString(): String {
            return "ProductDetailsSuccessResponse(productDetails=$productDetails)"
        }

    }

    class ProductDetailsError(val errorMessage: String?) :
        ProductDetailsResult() {
        /**
         * Every instance sets this to 0, so equality and hashing in practice depend only on
         * errorMessage.
         */
        val messageResId: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductDetailsError) return false
            if (messageResId != other.messageResId) return false
            if (errorMessage != other.errorMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = messageResId.hashCode()
            // Combines the fields with the usual multiplier of 31; a null message contributes 0.
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ProductDetailsErrorResponse(messageResId=$messageResId, errorMessage=$errorMessage)"
        }
    }

}
