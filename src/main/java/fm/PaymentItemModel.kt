package fm

/** One payout row of the payments list: when it was created, for which sale, its state and amount. */
data class PaymentItemModel(
    val creationDate: String,
    val orderNo: String,
    val status: String,
    val totalPrice: Double,
    val currency: String,
)
