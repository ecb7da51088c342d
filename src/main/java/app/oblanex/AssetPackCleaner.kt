/*
 * Implements ValueProvider and SuccessListener over an untyped delegate, which each method casts
 * to the type it needs. createPackStates treats it as a ManagerProvider, and removeStaleFiles
 * treats it as an x_2 and the result as a list of pack names.
 */
package app.oblanex

import android.app.Application
import assetpack.ManagerFactory
import com.google.android.play.core.assetpacks.f0_2
import com.google.android.play.core.assetpacks.x_2
import java.io.File
import provider.CachedProvider
import provider.ManagerProvider
import provider.ValueProvider
import tasks.SuccessListener

class AssetPackCleaner(var delegate: Any) : ValueProvider, SuccessListener<Any?> {

    constructor(context: Application) : this(delegate = context)

    override fun createPackStates(): Any =
        f0_2(CachedProvider(ManagerFactory(delegate as ManagerProvider)))

    // Deletes pack folders that are not in the given list and are not of the current version.
    override fun removeStaleFiles(result: Any?) {
        val packNames = result as List<String>
        val manager = delegate as x_2
        val packInProgress = manager.b.a()
        for (packFile in manager.e() as ArrayList<File>) {
            // A file is passed to x_2.f only if its name is absent from packNames and its x_2.b
            // value differs from manager.b.a().
            if (packFile.name !in packNames && x_2.b(packFile) != packInProgress) {
                x_2.f(packFile)
            }
        }
    }
}
