/*
 * Gives a required primary store and a secondary one that may be null.
 */
package app.database

import dbschema.Store

interface StoreProvider {
    val primaryStore: Store
    val secondaryStore: Store?
}
