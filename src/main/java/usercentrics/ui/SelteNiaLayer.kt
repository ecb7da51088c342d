/*
 * Contract for consent-layer actions: accept all, deny all, save individual decisions, or close.
 * Each returns a nullable UI response, so callers must handle null.
 */
package usercentrics.ui

import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import com.usercentrics.sdk.ui.PredefinedUIResponse
import seltenia.Decision

interface SelteNiaLayer {
    fun acceptAll(decisionUILayer: TCFDecisionUILayer): PredefinedUIResponse?
    fun denyAll(decisionUILayer: TCFDecisionUILayer): PredefinedUIResponse?
    fun saveDecisions(
        decisionUILayer: TCFDecisionUILayer,
        list: List<Decision>
    ): PredefinedUIResponse?

    fun close(): PredefinedUIResponse?
}
