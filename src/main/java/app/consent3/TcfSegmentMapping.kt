/*
 * Builds a fixed table that pairs four TCF segments with the ordered strings that Fields.*.a()
 * yields for each, and wraps it as a ConsentResult.SegmentMap.
 */
package app.consent3

import base.VariantBase
import com.usercentrics.tcf.core.model.Fields
import com.usercentrics.tcf.core.model.Segment

/**
 * Passes 11 to VariantBase; the segments table below never reads that value.
 */
class TcfSegmentMapping : VariantBase(11) {
    /**
     * CORE holds 19 entries, PUBLISHER_TC holds 5, and each vendors segment holds 1. mapOf keeps
     * insertion order and listOf keeps element order, so code that iterates the map sees segments
     * and entries exactly as listed here. A repeated Segment key would silently replace the
     * earlier list.
     */
    val segments = ConsentResult.SegmentMap(
        mapOf(
            Segment.CORE to listOf(
                Fields.version.a(),
                Fields.created.a(),
                Fields.lastUpdated.a(),
                Fields.cmpId.a(),
                Fields.cmpVersion.a(),
                Fields.consentScreen.a(),
                Fields.consentLanguage.a(),
                Fields.vendorListVersion.a(),
                Fields.policyVersion.a(),
                Fields.isServiceSpecific.a(),
                Fields.useNonStandardStacks.a(),
                Fields.specialFeatureOptins.a(),
                Fields.purposeConsents.a(),
                Fields.purposeLegitimateInterests.a(),
                Fields.purposeOneTreatment.a(),
                Fields.publisherCountryCode.a(),
                Fields.vendorConsents.a(),
                Fields.vendorLegitimateInterests.a(),
                Fields.publisherRestrictions.a(),
            ),
            Segment.PUBLISHER_TC to listOf(
                Fields.publisherConsents.a(),
                Fields.publisherLegitimateInterests.a(),
                Fields.numCustomPurposes.a(),
                Fields.publisherCustomConsents.a(),
                Fields.publisherCustomLegitimateInterests.a(),
            ),
            Segment.VENDORS_ALLOWED to listOf(
                Fields.vendorsAllowed.a(),
            ),
            Segment.VENDORS_DISCLOSED to listOf(
                Fields.vendorsDisclosed.a(),
            ),
        )
    )
}
