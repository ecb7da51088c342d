/*
 * An abstract sync task fixed to type 3 that also takes StorageSetupParams at construction.
 */
package sync

import setup.StorageSetupParams
import storage.StorageDependencies

abstract class JsonSyncTask(host: StorageDependencies, json: StorageSetupParams) :
    SyncTask(host, 3)
