package app.result

/**
 * Single-method callback. Each call carries one TaskResult holding a value or an error.
 */
interface ResultListener<T> {
    /**
     * Delivers a result that holds either a value or an error.
     */
    fun onResult(result: TaskResult<T>)
}
