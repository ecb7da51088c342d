/*
 * A closed set of six states, so a when can match them exhaustively.
 */
package app.account

sealed class ReturnInfo {
    class Idle : ReturnInfo()
    class Loading : ReturnInfo()
    class Ready : ReturnInfo()
    class Exchange : ReturnInfo()
    class Refund : ReturnInfo()
    class Other : ReturnInfo()
}
