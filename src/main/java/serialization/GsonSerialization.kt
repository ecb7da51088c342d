package serialization

/**
 * On an API method: DualCustomConverter reads and writes that call's bodies with Gson (also what
 * an unmarked method gets).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonSerialization
