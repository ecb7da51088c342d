/*
 * Holds three untyped values that its two methods read as different types. onTokenReceived reads
 * them as the messaging instance, a topic and a previously stored token entry. It writes the new
 * token to a shared preference store keyed by namespace and topic, then broadcasts a NEW_TOKEN
 * intent if the token changed for the default app. onCarouselError reads them as a view model and
 * two state flows, and resets loading after a failed wishlist add.
 */
package app.push

import android.content.Intent
import android.util.Log
import timber.log.Timber
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsCarouselViewModel
import de.alrolia.shop.view.ui.common.InfoMessage
import functions.ConfirmListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tasks.ResultContinuation
import tasks.TaskHandle
import tasks.TaskResults

class PushTokenCallback(
    val owner: Any?,
    val topic: Any?,
    val cachedToken: Any?
) : ResultContinuation, ConfirmListener
{
    override fun onTokenReceived(result: Any?): TaskHandle? {
        val m = owner as FirebaseMessaging
        val t = topic as String?
        val existing = cachedToken as a_2.a_3?
        val token = result as String
        val app = m.d
        // The token store is shared and created on first use.
        val store = synchronized(FirebaseMessaging::class.java) {
            if (FirebaseMessaging.n == null) {
                FirebaseMessaging.n = a_2(app)
            }
            FirebaseMessaging.n
        }
        var appId = m.a
        appId.ensureValid()
        // The default app uses an empty namespace. Topic "news" therefore gives the key
        // "|T|news|*", while other apps prefix the key with their persistence key.
        val ns = if ("[DEFAULT]" == appId.name) "" else appId.persistenceKey()
        val metadata = m.k
        // The value stored with the token is metadata.appVersion, loaded on first need while
        // holding the metadata lock.
        val fid = synchronized(metadata) {
            if (metadata.appVersion == null) {
                metadata.loadAppVersion()
            }
            metadata.appVersion
        }

        synchronized(store) {
            // If building the entry returns null, nothing is written. commit() writes
            // synchronously while the store lock is held.
            val entry = a_2.a_3.a(System.currentTimeMillis(), token, fid)
            if (entry != null) {
                val editor = store.a.edit()
                editor.putString("$ns|T|$t|*", entry)
                editor.commit()
            }
        }

        // A token counts as new if there is no cached entry or the cached entry holds a different
        // token. Only the default app gets the NEW_TOKEN intent; other apps only update the store.
        if (existing == null || !token.equals(existing.a)) {
            appId = m.a
            appId.ensureValid()
            if ("[DEFAULT]" == appId.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    appId.ensureValid()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + appId.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                IntentProcessor(m.d).process(intent)
            }
        }
        // Returns a completed task that carries the same token.
        return TaskResults.fromResult(token)
    }

    override fun onCarouselError(error: Any?) {
        val vm = owner as ProductDetailsCarouselViewModel
        val principalFlow = topic as MutableStateFlow<ProductDetailsCarouselViewModel.ProductDetailsCarouselState>
        val secondaryFlow = cachedToken as MutableStateFlow<ProductDetailsCarouselViewModel.ProductDetailsCarouselState>
        val throwable = error as Throwable?

        Timber.tag("ProductDetailsCarouselViewmodel")
        Timber.e(throwable)
        // Shows the not-added-to-wishlist error first, then clears the silent-loading flag on both
        // flows and the wishlist loading flag.
        vm.snackBarStatusLazy.value.setValue(InfoMessage.Error(R.string.product_not_added_to_wishlist))
        principalFlow.update { it.copy(isSilentlyLoading = false) }
        secondaryFlow.update { it.copy(isSilentlyLoading = false) }
        vm.addToWishListLoadingLazy.value.setValue(false)
    }
}
