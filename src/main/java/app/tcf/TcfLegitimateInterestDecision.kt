/*
 * Extends a decision with a nullable legitimate-interest consent flag.
 */
package app.tcf

interface TcfLegitimateInterestDecision : TcfDecision {
    val legitimateInterestConsent: Boolean?
}
