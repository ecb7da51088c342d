/*
 * Runs a start-up sequence built from objects returned by e_2.a(). The result of y() is passed to
 * W().insert only when the PREDICT feature is enabled, while the result of N() is always inserted
 * after that. When MOBILE_ENGAGE is enabled and no contact field id or request context values are
 * set, it may call a client service and then always calls a MobileEngageApi. Both of these calls
 * go through a dynamic proxy that wraps the service in a DelegatingInvocationHandler.
 */
package app.engage

import com.emarsys.clientservice.ClientServiceApi
import com.emarsys.common.feature.InnerFeature
import app.features.FeatureRegistry
import com.emarsys.di.e_2
import com.emarsys.mobileengage.MobileEngageApi
import java.lang.reflect.Proxy
import y4.DelegatingInvocationHandler

internal class FeatureSetupTask : Runnable {
    override fun run() {
        if (FeatureRegistry.isFeatureEnabled(InnerFeature.PREDICT)) {
            e_2.a().W().insert(
                e_2.a().y()
            )
        }
        e_2.a().W().insert(
            e_2.a().N()
        )
        if (FeatureRegistry.isFeatureEnabled(InnerFeature.MOBILE_ENGAGE)) {
            var platformServicePushToken = e_2.a().K().get()
            val contactFieldId = e_2.a().d().get()
            val requestContext = e_2.a().M()
            val contactFieldValue = e_2.a().X().get()
            val deviceInfo = e_2.a().deviceInfo
            // Everything below runs only when all three identity values are null; if any one of
            // them is set, nothing more happens.
            if (contactFieldId == null && requestContext.d == null && requestContext.c == null) {
                // Because && binds tighter than ||, this is true when there is no contact field
                // value, or when a stored token exists and differs from deviceInfo.b().
                if (contactFieldValue == null || platformServicePushToken != null && platformServicePushToken != deviceInfo.b()) {
                    val mobileEngageClientService =
                        if (FeatureRegistry.isFeatureEnabled(InnerFeature.MOBILE_ENGAGE)
                        ) e_2.a().b() else e_2.a().v()
                    (Proxy.newProxyInstance(
                        mobileEngageClientService.javaClass.classLoader,
                        mobileEngageClientService.javaClass.interfaces,
                        DelegatingInvocationHandler(mobileEngageClientService)
                    ) as ClientServiceApi).a()
                }
                // This call does not depend on the check above, so it runs whenever the three
                // identity values are null.
                val mobileEngageApi = androidx.compose.ui.focus.h_2.v()
                (Proxy.newProxyInstance(
                    mobileEngageApi.javaClass.classLoader,
                    mobileEngageApi.javaClass.interfaces,
                    DelegatingInvocationHandler(mobileEngageApi)
                ) as MobileEngageApi).b(null, null, null)
            }
        }
    }
}
