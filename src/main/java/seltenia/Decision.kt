package seltenia

data class Decision(val serviceId: String, val values: Map<String, Boolean>) {

    /**
     * Entries print in the map's own iteration order, under the SelteNiaDecision name.
     */
    override fun toString(): String = "SelteNiaDecision(serviceId=$serviceId, values=$values)"

    companion object
}
