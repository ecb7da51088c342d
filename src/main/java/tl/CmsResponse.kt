package tl

/**
 * The shopping feed's CMS segment that TrackingEventFactory.shoppingFeedDisplayed reports: id is
 * sent as the segment, name as the feed. CampaignsViewModel builds it (as tracking.SegmentInfo)
 * from the feed response's segmentName, identifier and A/B test.
 */
data class CmsResponse(
    val id: String,
    val name: String,
    val abTestId: String? = null,
    val abTestChallenger: String? = null
)
