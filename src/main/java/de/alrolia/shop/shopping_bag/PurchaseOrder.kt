/*
 * Holds a purchase with its amounts, products and payment method, and derives the remaining
 * charges and a display symbol for the currency.
 */
package de.alrolia.shop.shopping_bag

data class PurchaseOrder(
    val currency: String,
    val orderId: String,
    val shipping: Double,
    val totalAmount: Double,
    val totalProductsAmount: Double,
    val totalProductsAmountNet: Double,
    val products: List<PurchasedProduct>,
    val paymentMethod: String,
) {
    /**
     * Fixed at construction. For example, total 50.0, shipping 4.95 and products 40.0 give about
     * 5.05. It is negative if the parts exceed the total.
     */
    val otherCharges = totalAmount - shipping - totalProductsAmount

    /**
     * Recomputed on each read, and codes other than EUR and PLN are returned unchanged.
     */
    val currencySymbol: String get() {
        var currencySymbol = currency
        if (currencySymbol == "EUR") {
            currencySymbol = "€"
        } else if (currencySymbol == "PLN") {
            currencySymbol = "zł"
        }
        return currencySymbol
    }
}
