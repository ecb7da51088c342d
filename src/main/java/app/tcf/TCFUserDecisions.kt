/*
 * Groups purpose, special-feature and vendor decisions, and any of the three lists may be null.
 */
package app.tcf

data class TCFUserDecisions(
    val purposes: List<TCFUserDecisionOnPurpose>?,
    val specialFeatures: List<TCFUserDecisionOnSpecialFeature>?,
    val vendors: List<TCFUserDecisionOnVendor>?,
)
