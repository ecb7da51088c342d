/*
 * Declares a cache map from theme, resource ID and density to weakly held vector image entries;
 * the class itself adds no lookup or eviction logic.
 */
package app.color

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.ImageVector
import density.Density
import java.lang.ref.WeakReference

class VectorCache {

    data class Key(
        val theme: Resources.Theme,
        val id: Int,
        val density: Density
    )

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int,
        val rootGroup: GroupComponent?,
    )

    val cache: HashMap<Key, WeakReference<ImageVectorEntry>> = HashMap()
}
