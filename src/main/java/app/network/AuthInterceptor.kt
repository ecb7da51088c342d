/*
 * Attaches authorization to each outgoing request while the user counts as logged in, and forces a
 * logout when that step fails. The chain is wrapped in a RetryInterceptor, whose request builder
 * `applyAuthorization` edits and whose `proceed()` sends the request. An unauthenticated error or
 * unparseable JSON clears credentials, resets the start-page timestamp and opens LoginActivity as
 * a fresh task. The request then goes out only if the user is still logged in or holds a refresh
 * token; otherwise it fails with an IOException.
 */
package app.network

import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException

import de.alrolia.shop.api.AuthApi
import de.alrolia.shop.injection.module.NetworkModule
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveLong
import de.alrolia.shop.view.activity.LoginActivity

import app.network2.RetryInterceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val networkModule: NetworkModule,
    private val preferences: AppPreferences,
    private val authApi: AuthApi,
    private val context: Context,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerInterceptor = RetryInterceptor(chain)
        // Locking on the shared NetworkModule means concurrent requests run the authorization step
        // one at a time on this object.
        synchronized(networkModule) {
            if (preferences.isLoggedIn()) {
                try {
                    networkModule.applyAuthorization(
                        headerInterceptor.requestBuilder,
                        preferences,
                        authApi
                    )
                } catch (exception: AuthApi.UnauthenticatedException) {
                    // Both catch branches do the same thing. The timestamp is reset in the stored
                    // preferences and in the in-memory property so that both read 0.
                    FirebaseCrashlytics.getInstance().setCustomKey("force_logout", true.toString())
                    preferences.clearCredentials()
                    preferences.sharedPreferences.saveLong("startPageUpdate", 0L)
                    preferences.startPageUpdate = 0L
                    Intent(context, LoginActivity::class.java).apply {
                        // NEW_TASK is required because the context need not be an Activity.
                        // CLEAR_TASK removes the existing back stack behind the login screen.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.let {
                        context.startActivity(it)
                    }
                } catch (exception: JsonSyntaxException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("force_logout", true.toString())
                    preferences.clearCredentials()
                    preferences.sharedPreferences.saveLong("startPageUpdate", 0L)
                    preferences.startPageUpdate = 0L
                    Intent(context, LoginActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.let {
                        context.startActivity(it)
                    }
                }
            }
        }
        // This condition is read again after the lock, so it sees any credentials cleared above. A
        // logged-out user who still has a refresh token sends the request without an authorization
        // step.
        return if (preferences.isLoggedIn() || preferences.hasRefreshToken()) {
            headerInterceptor.proceed()
        } else {
            throw IOException("Token has expired please login once again. The skipped request is: " + chain.request())
        }
    }
}
