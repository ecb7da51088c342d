package serialization

/**
 * On an API method: DualCustomConverter reads and writes that call's bodies with
 * kotlinx.serialization instead of Gson.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class KotlinxSerialization
