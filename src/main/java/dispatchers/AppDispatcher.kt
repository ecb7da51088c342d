package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher the app's background coroutines run on; the object graph passes Dispatchers.IO. */
typealias AppDispatcher = CoroutineDispatcher

/** The IO dispatcher, as the last-minute view models take it. */
typealias IoDispatcher = CoroutineDispatcher
