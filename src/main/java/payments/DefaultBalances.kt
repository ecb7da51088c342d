package payments

/** Default, empty balances model. **/
object DefaultBalances {
    /**
     * Built only from constructor defaults, so it lists no balances.
     */
    val DEFAULT = BalancesModel()
}
