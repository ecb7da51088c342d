package de.alrolia.shop.model.tracking

/**
 * What androidx.compose.animation.i_2.d() returns (that R8-merged class is left out): the name of
 * the shop's language from the tracking preferences, e.g. "de".
 */
object TrackingCountry {
    @JvmStatic
    fun d(): String = TrackingEventFactory.getSharedPreferences().getLanguage().name
}
