package de.alrolia.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import rx.Observable
import rx.Single
import rx.Subscriber

/** MutableLiveData.postValue under the name the returns view model calls. */
fun <T> MutableLiveData<T>.l(value: T) = postValue(value)

/** Subscribes the subscriber and returns it, so it can be kept as the subscription. */
fun <T, S : Subscriber<in T>> Observable<T>.subscribeWith(subscriber: S): S = subscriber.also { subscribe(it) }

fun <T, S : Subscriber<in T>> Single<T>.subscribeWith(subscriber: S): S = subscriber.also { subscribe(it) }
