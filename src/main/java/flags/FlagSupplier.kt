package flags

/**
 * Supplies the current value of one configuration flag (AppHelpers and HostResolver read theirs
 * from the measurement flag store).
 */
interface FlagSupplier {
    fun fetchConfig(): Any?
}
