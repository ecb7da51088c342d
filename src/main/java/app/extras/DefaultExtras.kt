package app.extras

/**
 * Extras that start out with a copy of the entries of [initialExtras].
 */
class DefaultExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {

    /**
     * Copies the entries once at construction, so the two instances do not share one map.
     */
    init {
        extras.putAll(initialExtras.extras)
    }
}
