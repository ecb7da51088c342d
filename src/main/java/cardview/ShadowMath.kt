package cardview

/**
 * The card shadow's padding (androidx CardView keeps RoundRectDrawableWithShadow package-private):
 * the shadow takes 1.5 times its size vertically, plus the part of the corner a rounded corner
 * leaves uncovered when corner overlap is prevented.
 */
object ShadowMath {
    @JvmField
    val CORNER_FACTOR: Double = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun calculateVerticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize * 1.5f + (1 - CORNER_FACTOR) * cornerRadius).toFloat()
        } else {
            maxShadowSize * 1.5f
        }
}
