/*
 * Marker for a read-only set; it adds nothing to Set.
 */
package app.persistent

public interface ImmutableSet<out E> : Set<E>
