/*
 * Base for sync tasks: each holds its storage host and an integer type code, and subclasses supply
 * run.
 */
package sync

import storage.StorageDependencies

abstract class SyncTask(val host: StorageDependencies, val type: Int) {
    abstract fun run()
}
