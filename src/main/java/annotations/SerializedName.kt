package annotations

/**
 * Marks a model property that is read from the server's JSON. It is used bare, next to
 * kotlinx-serialization's @SerialName, which gives the JSON name; unlike Gson's SerializedName it
 * takes no name.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName
