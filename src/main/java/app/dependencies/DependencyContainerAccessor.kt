/*
 * Reads the holder's container on every access and throws IllegalStateException while none has
 * been assigned.
 */
package app.dependencies

object DependencyContainerAccessor {
    val dependencyContainer: DependencyContainer
        get() {
            return DependencyContainer.DependencyContainerHolder.instance ?: throw IllegalStateException("DependencyContainer has to be setup first!")
        }
}
