package flags

/**
 * The measurement flags' default values, by the name their holder reads them under. A
 * FlagSupplier reads [values] before its flag, so the defaults are in place first.
 */
object FlagDefaults {
    @JvmField
    val values: Map<String, Any> = mapOf("zza" to false)
}
