/*
 * A type 4 sync task whose run calls clear("cache") on the host's keyValueStore, cast to
 * KeyValueStore.
 */
package sync

import app.devicestorage.KeyValueStore
import storage.StorageDependencies

class CacheClearSyncTask(host: StorageDependencies) : SyncTask(host, 4) {
    override fun run() {
        (host.keyValueStore as KeyValueStore).clear("cache")
    }
}
