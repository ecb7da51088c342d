/*
 * Records a user's decision on one TCF purpose, with nullable consent and legitimate-interest
 * choices.
 */
package app.tcf

data class TCFUserDecisionOnPurpose(
    override val id: Int,
    override val consent: Boolean?,
    override val legitimateInterestConsent: Boolean?
) : TcfDecision, TcfLegitimateInterestDecision
