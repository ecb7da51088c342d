/*
 * Holds one TCF decision by id, with nullable consent and legitimate-interest flags.
 */
package app.tcf

data class TCFConsentDecision(
    override val consent: Boolean?,
    override val id: Int,
    override val legitimateInterestConsent: Boolean?
) : TcfDecision, TcfLegitimateInterestDecision
