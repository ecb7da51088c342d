/*
 * Carries a task's outcome as a nullable value and a nullable error, with no check that exactly
 * one is set.
 */
package app.result

class TaskResult<T>(
    val value: T?,
    val error: Throwable?,
)
