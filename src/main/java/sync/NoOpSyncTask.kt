/*
 * A type 2 sync task whose run does nothing.
 */
package sync

import storage.StorageDependencies

class NoOpSyncTask(host: StorageDependencies) : SyncTask(host, 2) {
    override fun run() {
    }
}
