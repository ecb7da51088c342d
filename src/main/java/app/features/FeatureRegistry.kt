/*
 * Keeps a process-wide set of enabled feature names; features are matched only by featureName, so
 * enabling, disabling and querying work across both feature types.
 */
package app.features

import com.emarsys.common.feature.InnerFeature
import com.emarsys.core.api.experimental.FlipperFeature as Feature

object FeatureRegistry {
    private val features = HashSet<String>()

    fun enable(feature: Feature) {
        features.add(feature.featureName)
    }

    fun disable(feature: InnerFeature) {
        features.remove(feature.featureName)
    }

    fun isEnabled(feature: InnerFeature): Boolean = features.contains(feature.featureName)
}
