/*
 * Holds the two size strings a size destination receives and rebuilds them from a navigation
 * Bundle. fromBundle reads each key separately: a missing key falls back to an empty string, while
 * a key that is present with a null value is rejected.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle

public class SecondHandSizeFragmentArgs(
    public val selectedSize: String = "",
    public val cachedSize: String = ""
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SecondHandSizeFragmentArgs

        if (this.selectedSize != other.selectedSize) return false
        if (this.cachedSize != other.cachedSize) return false

        return true
    }

    /**
     * Uses the same 31-based combination as ActionSecondHandResellToSecondHandSize, so equal
     * strings hash alike in both.
     */
    public override fun hashCode(): Int {
        var result = selectedSize.hashCode()
        result = 31 * result + cachedSize.hashCode()
        return result
    }

    public override fun toString(): String =
            "SecondHandSizeFragmentArgs(selectedSize=$selectedSize, cachedSize=$cachedSize)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SecondHandSizeFragmentArgs {
            bundle.classLoader = SecondHandSizeFragmentArgs::class.java.classLoader
            val __selectedSize : String?
            if (bundle.containsKey("selectedSize")) {
                __selectedSize = bundle.getString("selectedSize")
                // Example: a Bundle holding only selectedSize "M" yields selectedSize "M" and
                // cachedSize "". A Bundle mapping selectedSize to null throws
                // IllegalArgumentException.
                if (__selectedSize == null) {
                    throw IllegalArgumentException("Argument \"selectedSize\" is marked as non-null but was passed a null value.")
                }
            } else {
                __selectedSize = ""
            }
            val __cachedSize : String?
            if (bundle.containsKey("cachedSize")) {
                __cachedSize = bundle.getString("cachedSize")
                if (__cachedSize == null) {
                    throw IllegalArgumentException("Argument \"cachedSize\" is marked as non-null but was passed a null value.")
                }
            } else {
                __cachedSize = ""
            }
            return SecondHandSizeFragmentArgs(__selectedSize, __cachedSize)
        }
    }
}
