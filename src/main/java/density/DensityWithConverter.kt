/*
 * A Density whose text-unit conversions go through the given FontScaleConverter. spToDp checks the
 * unit type first, then passes the raw value to the converter, and dpToSp repacks the converter's
 * result with w0_2.l.
 */
package density

import com.google.android.play.core.assetpacks.w0_2
import fontscale.FontScaleConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter) : Density {

    override fun spToDp(sp: Long): Float {
        if (!TextUnitTypes.isSame(TextUnits.getType(sp), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }

        return converter.convertSpToDp(TextUnits.getValue(sp))
    }

    override fun dpToSp(dp: Float): Long = w0_2.l(converter.convertDpToSp(dp))
}
