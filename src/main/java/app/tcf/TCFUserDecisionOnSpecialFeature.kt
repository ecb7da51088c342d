/*
 * Records a user's consent on one TCF special feature, without a legitimate-interest field.
 */
package app.tcf

data class TCFUserDecisionOnSpecialFeature(
    override val id: Int,
    override val consent: Boolean?
) : TcfDecision
