/*
 * Two callbacks for success or failure, each receiving an Outcome.
 */
package app.ui.callbacks

import app.ui.callbacks2.Outcome

interface ResultCallbacks {
    fun onSuccess(result: Outcome)
    fun onFailure(error: Outcome)
}
