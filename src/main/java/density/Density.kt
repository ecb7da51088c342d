/*
 * Converts between pixels, density-independent units and packed text units by multiplying or
 * dividing by density, with the text-unit steps going through spToDp and dpToSp from
 * TextUnitConverter. The size conversions unpack the width and height from a packed Long, convert
 * each one and repack them. The unspecified marker passes through as the other type's unspecified
 * marker.
 */
package density

import geometry.Sizes
import maths.MathUtils
import sizing.SizeFactory
import units.DpSizeFactory

interface Density : TextUnitConverter {

    val density: Float

    fun spToPx(sp: Long): Float {
        // Any value whose unit type differs from this fixed type constant throws
        // IllegalStateException before any conversion.
        if (!TextUnitTypes.isSame(TextUnits.getType(sp), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }

        return dpToPx(spToDp(sp))
    }

    fun pxToDpFloat(px: Float): Float = px / density

    fun pxToDp(px: Int): Float = px / density

    fun dpToPx(dp: Float): Float  = density * dp

    fun pxToSp(px: Float): Long = dpToSp(pxToDpFloat(px))

    fun dpToRoundedPx(dp: Float): Int {
        val px = dpToPx(dp)
        // An infinite product cannot round to an Int, so it is clamped to Int.MAX_VALUE.
        return if (px.isInfinite()) Int.MAX_VALUE else MathUtils.roundToInt(px)
    }

    fun spToRoundedPx(sp: Long): Int = MathUtils.roundToInt(spToPx(sp))

    fun toPxSize(size: Long): Long =
        if (size != DpSizes.UNSPECIFIED) {
            SizeFactory.createSize(dpToPx(DpSizes.getWidth(size)), dpToPx(DpSizes.getHeight(size)))
        } else {
            Sizes.UNSPECIFIED
        }

    fun toDpSize(size: Long): Long =
        if (size != Sizes.UNSPECIFIED) {
            DpSizeFactory.createDpSize(pxToDpFloat(Sizes.getWidth(size)), pxToDpFloat(Sizes.getHeight(size)))
        } else {
            DpSizes.UNSPECIFIED
        }
}
