/*
 * Uploads reclamation photos, saves return labels to disk and polls whether a return label is
 * ready, each as an Rx stream on the interactor's schedulers. uploadPhoto emits one pair per named
 * file: its list index and the server id, or -1 to -1 on failure. requestReturnLabel writes the
 * base64 label content to a file named after the order and emits the file path.
 * requestReturnLabelAvailability turns non-ready statuses into LabelNotAvailable errors, and
 * withWaitingRetry re-subscribes only on WAITING, after one second each time.
 */
package de.alrolia.shop.model.interactor

import android.util.Base64
import de.alrolia.shop.model.response.account.LabelAvailability
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.account.LabelStatusResponse
import rx.Observable
import rx.Single
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class ReturnsFragmentInteractorImpl: WishListInteractor() {

    fun uploadPhoto(files: List<File>): Observable<Pair<Int, Int>> {
        // An empty list gives a stream that completes without emitting anything.
        if (files.isEmpty()) {
            return Observable.empty<Pair<Int, Int>>().subscribeOn(schedulers?.scheduler).observeOn(schedulers?.source)
        }
        // Indices refer to the position in the original list, files without a name are skipped
        val indexedFiles = files.mapIndexed { index, file -> index to file }
            .filter { it.second.name.isNotEmpty() }
        val baseObservable = Observable.from(indexedFiles)
        // The upload is a blocking execute() inside the mapper, so it runs on the thread chosen by
        // subscribeOn below; an exception thrown there ends the whole stream with an error.
        val uploadObservable = baseObservable.flatMap { indexFile ->
            val fileName = indexFile.second.name
            val fileMultipart = MultipartBody.Part.createFormData(
                fileName,
                fileName,
                indexFile.second.asRequestBody("image/*".toMediaTypeOrNull())
            )
            val call = oneShopApi.uploadReclamationImage(fileMultipart)
            val response = call.execute()
            if (response.isSuccessful) {
                val photoInfo = response.body()
                photoInfo?.let {
                    // A successful upload with a null id is reported as id 0, while a successful
                    // response with a null body falls through to the failure pair.
                    val id = photoInfo.id ?: 0
                    return@flatMap Observable.just(indexFile.first to id)
                }
            } else {
                Timber.d(response.errorBody()?.string())
            }
            // The failure pair drops the index, e.g. files [a, b] where only b fails emit (0, idA)
            // and then (-1, -1), so callers cannot tell which file failed from this value.
            Observable.just(-1 to -1)
        }

        return uploadObservable.subscribeOn(schedulers?.scheduler).observeOn(schedulers?.source)
    }

    fun requestReturnLabel(
        orderId: String?,
        format: String,
        filePath: String?
    ): Observable<String> {
        val observable = oneShopApi.getReturnLabel(orderId, format)
            .subscribeOn(schedulers?.scheduler)
            .observeOn(schedulers?.scheduler)
            .flatMap {
                // The path is built as filePath/orderId.format, e.g. "/cache", "42" and "pdf" give
                // "/cache/42.pdf"; an existing file is reused unchanged, so a second request does
                // not rewrite it.
                val file = File("$filePath/$orderId.$format")
                if (!file.exists()) {
                    val fos = FileOutputStream(file, false)
                    // Null content decodes the empty string, which leaves an empty file.
                    fos.write(Base64.decode(it.content ?: "", Base64.DEFAULT))
                    fos.flush()
                    fos.close()
                }
                Observable.just(file.path)
            }
        return observable.compose(applySchedulers())
    }

    fun requestReturnLabelAvailability(id: String): Single<LabelStatusResponse> =
        oneShopApi
            .getReturnLabelAvailability(id)
            .flatMap {
                // A null status is treated as NONE, which reaches the else branch and emits the
                // response as ready.
                when (it.status ?: LabelAvailability.NONE.value) {
                    LabelAvailability.UNAVAILABLE.value -> {
                        // UNAVAILABLE, WAITING and ERROR all become LabelNotAvailable carrying
                        // their status, but only the WAITING case is retried by withWaitingRetry.
                        Single.error(
                            LabelNotAvailable(
                                LabelAvailability.UNAVAILABLE
                            )
                        )
                    }
                    LabelAvailability.WAITING.value -> {
                        Single.error(
                            LabelNotAvailable(
                                LabelAvailability.WAITING
                            )
                        )
                    }
                    LabelAvailability.ERROR.value -> {
                        Single.error(
                            LabelNotAvailable(
                                LabelAvailability.ERROR
                            )
                        )
                    }
                    else -> Single.just(it)
                }
            }
            .retryWhen { withWaitingRetry(it) }
            .subscribeOn(schedulers?.scheduler).observeOn(schedulers?.source)

    companion object {

        /**
         * Retry callable when server do not initialized return label creation yet.
         * Every retry is delayed by one second.
         */
        fun withWaitingRetry(errors: Observable<out Throwable>): Observable<*> {
            // Zipping the errors with 1..5 numbers the attempts; each retry waits one second
            // before re-subscribing. Five WAITING errors in a row give four retries after r = 1 to
            // 4, and the fifth error is rethrown because r < 5 fails.
            val retryCount =
                Observable.range(1, 5)
            return errors
                .zipWith(
                    retryCount,
                    { n, r ->
                        r.takeIf {
                            // Any other error, or another status, is rethrown at once, which ends
                            // the retry loop with that error.
                            n is LabelNotAvailable
                                    && n.status == LabelAvailability.WAITING
                                    && r < 5
                        }
                            ?: throw n
                    }
                )
                .flatMap { Observable.timer(1, TimeUnit.SECONDS) }
        }
    }
}
