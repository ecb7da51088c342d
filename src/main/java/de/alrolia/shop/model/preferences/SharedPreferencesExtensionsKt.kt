/*
 * Extension helpers that write single values into SharedPreferences. The plain save functions use
 * apply, which updates memory immediately and writes to disk later. The Sync variants use commit,
 * which writes on the calling thread; its result is ignored. The Rx helpers run a string save on
 * the IO scheduler and deliver on the main thread, or insert a boolean save into a caller's
 * stream.
 */
package de.alrolia.shop.model.preferences

import android.content.SharedPreferences
import app.scheduling2.MainThreadHolder
import app.scheduling3.RxSchedulers
import timber.log.Timber
import rx.Observable

fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    this.edit().putBoolean(key, value).apply()
}

fun SharedPreferences.saveInt(key: String, value: Int) {
    this.edit().putInt(key, value).apply()
}

fun SharedPreferences.saveLong(key: String, value: Long) {
    this.edit().putLong(key, value).apply()
}

fun SharedPreferences.saveLongSync(key: String, value: Long) {
    this.edit().putLong(key, value).commit()
}

fun SharedPreferences.saveString(key: String, value: String?) {
    this.edit().putString(key, value).apply()

    Timber.d("Saved %s:%s", key, value)
}

fun SharedPreferences.saveStringInBackground(key: String, value: String): Observable<String> {
    // Nothing is saved until the returned Observable is subscribed; each subscription saves again.
    return Observable.just(value).doOnNext { savedValue: String -> saveString(key, savedValue) }
        .subscribeOn(RxSchedulers.getIoScheduler()).observeOn(MainThreadHolder.getInstance())
}

/**
 * Writes each boolean that passes through as the onboardingDisplayed flag, then hands it on.
 */
fun SharedPreferences.saveBooleanInBackground(): Observable.Transformer<Boolean, Boolean> {
    val save = SaveBooleanInBackgroundCallback(this)
    return Observable.Transformer { values -> values.doOnNext { save(it) } }
}

fun SharedPreferences.saveStringInBackgroundSilently(key: String, value: String): Observable<String> {
    // Subscribes immediately, so the save starts now; subscribing again to the returned Observable
    // repeats it.
    return saveStringInBackground(key, value).apply { subscribe() }
}

fun SharedPreferences.saveStringSync(key: String, value: String?) {
    this.edit().putString(key, value).commit()

    Timber.d("Saved %s:%s", key, value)
}
