/*
 * A runnable that gets the in-app dialog for a campaign and loads the message HTML into its view.
 * It passes an InAppDialogCallback that shows the dialog once loading finishes. If any exception
 * is thrown while building or loading, a CallbackTask carrying it is posted to the core handler.
 */
package app.inapp

import android.os.Handler
import app.callback.CallbackTask
import app.model.InAppMessage
import app.view.InlineAppCallback
import app.view.LoadCallback

class InAppDisplayTask(
    val manager: InAppManager,
    val campaignId: String,
    val messageId: String?,
    val source: String?,
    val language: String?,
    val html: String,
    val loadingStart: Long
) : Runnable {
    /**
     * This is always null, so both the dialog callback and the error task receive a null outer
     * callback.
     */
    val callback: LoadCallback? = null

    override fun run() {
        try {
            val iamDialog = manager.dialogProvider.provideDialog(campaignId, messageId, source, language)
            val dialogData = InAppMessage(campaignId, messageId, source)
            val dialogCallback = InAppDialogCallback(
                manager,
                iamDialog,
                loadingStart,
                callback
            )
            if (iamDialog.inAppView == null) {
                // The view is created once per dialog, from S0() or, if that is null, from o1().
                iamDialog.inAppView = iamDialog.viewFactory.create(iamDialog.S0() ?: iamDialog.o1())
            }
            val inlineCallback: InlineAppCallback? = iamDialog.inAppView
            // If the view is still null, nothing is loaded and no callback fires.
            inlineCallback?.load(html, dialogData, dialogCallback)
        } catch (exception: Exception) {
            val holder = manager.handlerHolder.core
            val task = CallbackTask(1, exception, callback, manager)
            (holder.handler as Handler).post(task)
        }
    }
}
