package seltenia

data class DataDistribution(
    val processingLocation: String,
    val thirdPartyCountries: String,
) {

    /**
     * Prints under the SelteNiaDataDistribution name rather than the class name.
     */
    override fun toString(): String =
        "SelteNiaDataDistribution(processingLocation=$processingLocation, thirdPartyCountries=$thirdPartyCountries)"
}
