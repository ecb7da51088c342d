/*
 * Holds a list of Message values as a single data class result.
 */
package inbox

data class InboxResult(
    val messages: List<Message>
)
