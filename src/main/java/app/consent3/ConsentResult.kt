/*
 * Consent result holding either a plain segment list or segments mapped to string lists.
 */
package app.consent3

import com.usercentrics.tcf.core.model.Segment

sealed class ConsentResult {
    class SegmentList(val segments: List<Segment>) : ConsentResult()
    class SegmentMap(val segmentMap: Map<Segment, List<String>>) : ConsentResult()
}
