/*
 * Holds a fixed density and font scale and uses the inherited default conversions.
 */
package density

data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
