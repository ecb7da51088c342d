package callbacks

/**
 * Maps one value to another; AppHelpers.toSession checks a value as an action callback on the way.
 */
interface MapFunction {
    fun toSession(value: Any?): Any?
}
