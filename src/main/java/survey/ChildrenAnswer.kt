package survey

import kotlinx.serialization.Serializable

/**
 * Body of PUT profile/family: the family answer key and, when given, the youngest child's age group key.
 */
@Serializable
data class ChildrenAnswer(
    val answer: String,
    val ageGroup: String?
)
