package de.alrolia.shop.view.ui.common

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Defines the minimum and maximum font sizes at which to scale the text.
 *
 * @param min minimum possible scalable font size value.
 * @param max maximum possible scalable font size value.
 */
class FontSizeRange(
    val min: TextUnit,

    val max: TextUnit,
) {

    /**
     * Step size between min and max. Step has a default value of 1.sp.
     */
    val step: TextUnit = DefaultStep

    /**
     * Both checks throw IllegalArgumentException. Step is always DefaultStep, so only the min/max
     * check can fail.
     */
    init {
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0) { "step should be greater than 0, $this" }
    }

    /**
     * Written by hand because this is not a data class, and step is compared too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false

        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        /**
         * Default value of step size.
         */
        val DefaultStep = 1.sp
    }
}
