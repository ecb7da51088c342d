/*
 * Derives a base color and three lighter shades from hex text by blending each channel toward
 * white.
 */
package color

import color.Color.Companion.toHex
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import kotlin.math.floor

object ShadeGenerator {
    internal fun createShades(baseHexColor: String): UsercentricsShadedColor {
        val baseColor = Color.parseHexColor(baseHexColor)

        // Writing red, blue, green undoes parseHexColor's swap, restoring the input's channel
        // order.
        return UsercentricsShadedColor(
            "#${toHex(baseColor.red)}${toHex(baseColor.blue)}${toHex(baseColor.green)}",
            shadeHex(baseColor, percent = 0.80),
            shadeHex(baseColor, percent = 0.16),
            shadeHex(baseColor, percent = 0.02),
        )
    }

    private fun shadeHex(
        color: Color,
        percent: Double,
    ): String {
        // Mixes the color with white, keeping the given share of the color
        val weight = (percent * 2 - 1 + 1) / 2.0
        // weight reduces to percent; e.g. 0.80 gives white of about 51, and channel 26 becomes
        // floor(20.8 + 51) = 71.
        val white = 255 * (1 - weight)
        val red = floor(color.red * weight + white).toInt()
        val blue = floor(color.blue * weight + white).toInt()
        val green = floor(color.green * weight + white).toInt()

        return "#${toHex(red)}${toHex(blue)}${toHex(green)}"
    }
}
