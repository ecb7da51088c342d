package card

/** Which side of a card's text its image is drawn on. */
sealed class ImagePlacement {
    object LeftImagePlacement : ImagePlacement()
    object RightImagePlacement : ImagePlacement()
}
