package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's API hosts at a backend on this machine when the system property
 * "alrolia.backend" names one (for example http://127.0.0.1:8080). Each host gets its own path
 * prefix there; without the property every request goes out as it is.
 */
class LocalBackendInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = System.getProperty("alrolia.backend") ?: return chain.proceed(request)
        val url = request.url
        val prefix = prefixes[url.host] ?: return chain.proceed(request)
        val path = url.encodedPath.removePrefix("/checkout-fds")
        val query = url.encodedQuery?.let { "?$it" } ?: ""
        val local = "${backend.trimEnd('/')}/$prefix$path$query".toHttpUrl()
        return chain.proceed(request.newBuilder().url(local).build())
    }

    private companion object {
        val prefixes = mapOf(
            "auth.shop.example" to "auth",
            "auth-api-staging.testing.example" to "auth",
            "events.shop.example" to "events",
            "shop-api.store.example" to "shop",
            "shop-api-staging.testing.example" to "shop",
            "shop-frontend-api.shop.example" to "frontend",
            "fds-groupfrontend-staging.testing.example" to "frontend",
            "frontend-api.shop.example" to "frontend",
            "seller-portal-api.shop.example" to "seller",
            "seller-portal-api-staging.testing.example" to "seller",
            "shopping-feed-api.shop.example" to "feed",
            "shopping-feed-delivery-aggregation-service-api-staging.testing.example" to "feed",
            "profile.shop.example" to "profile",
            "user-profile-api-staging.dev.example" to "profile",
            "www.store.example" to "checkout",
            "fds-checkout-staging.testing.example" to "checkout",
            "shop-de-staging.example" to "checkout",
            "shop-pl-staging.example" to "checkout",
        )
    }
}
