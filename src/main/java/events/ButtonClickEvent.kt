/*
 * Holds one button click in a campaign, and its equality, hashing and text form all use the same
 * three fields.
 */
package events

/// Tracks a button click within a campaign
data class ButtonClickEvent(
  val timestamp: Long,
  val campaignId: String,
  val buttonId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonClickEvent) return false

    if (campaignId != other.campaignId) return false
    if (buttonId != other.buttonId) return false

    return timestamp == other.timestamp
  }

  /**
   * Combines the fields with the 31-multiplier scheme over exactly the fields equals compares, so
   * equal events hash alike.
   */
  override fun hashCode(): Int {
    var result = campaignId.hashCode()
    result = 31 * result + buttonId.hashCode()
    result = 31 * result + timestamp.hashCode()

    return result
  }

  /**
   * The text is labelled ButtonClicked rather than with the class name.
   */
  override fun toString(): String =
    "ButtonClicked(campaignId=$campaignId, buttonId=$buttonId, timestamp=$timestamp)"
}
