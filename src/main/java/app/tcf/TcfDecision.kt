/*
 * Defines the shared shape of a decision: an integer id and a nullable consent.
 */
package app.tcf

interface TcfDecision{
    val id: Int
    val consent: Boolean?
}
