// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics, not served
// by the registry): keeps the consent the app sets; no analytics data is collected or sent.
package com.google.firebase.analytics

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    private val consent = HashMap<ConsentType, ConsentStatus>()

    @Synchronized
    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
