/*
 * Builds the text and storage-info button for a cookie's detail view from a CookieInfo. build
 * assembles a bulleted description. It adds the header, max age and first-party lines only when
 * their conditions hold. It then asks buildStorageInformation for an optional button that combines
 * a normalized privacy policy URL with disclosure details. The labels' title, the text and the
 * button are wrapped into one result.
 */
package app.cookie

import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.a_2
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import seltenia.CookieDescriptionResult
import seltenia.CookieInformationLabels
import seltenia.StorageInformationButtonInfo
import seltenia.StorageInformationContent

/**
 * Cookie Description
 */
class CookieDescription(
    val info: CookieInfo,
    val showHeader: Boolean) {

    fun build() : CookieDescriptionResult{
        val description = StringBuilder()

        if (showHeader) {
            description.append(info.cookieInformationLabels.headerText).append("\n\n")
        }

        val yes: String = info.cookieInformationLabels.yes
        val no: String  = info.cookieInformationLabels.no
        // Holds the yes label when hasDetails is true and the no label otherwise; only the consent
        // line uses it.
        val valueUnavailable: String = yes.takeIf { info.hasDetails } ?: no

        description.append("• ${info.cookieInformationLabels.consentLabel}: $valueUnavailable\n")

        if (info.hasDetails) {
            // The max age and first-party lines need both hasDetails and a non-null value; for
            // example, a null maxAgeSeconds omits that bullet even with details.
            info.maxAgeSeconds?.let {
                description.append("• ${info.cookieInformationLabels.maxAgeLabel}: ${info.cookieInformationLabels.formatMaxAge(it)}\n")
            }
            info.isFirstParty?.let { isFirstParty ->
                val firstPartyValue = yes.takeIf { isFirstParty } ?: no
                description.append("• ${info.cookieInformationLabels.firstPartyLabel}: $firstPartyValue\n")
            }
        }

        // A null isRequired prints no, the same as false, and this last bullet has no trailing
        // newline.
        description.append("• ${info.cookieInformationLabels.requiredLabel}: ${if (info.isRequired == true) yes else no}")

        val storageInfo = buildStorageInformation(
            info.disclosure,
            info.privacyPolicyUrl,
            info.cookieInformationLabels)

        return CookieDescriptionResult(
            info.cookieInformationLabels.title,
            StorageInformationContent(
                description.toString(),
                storageInfo)
            )
        }

    private fun buildStorageInformation(
        disclosure: ConsentDisclosureObject?,
        privacyPolicyUrl: String?,
        labels: CookieInformationLabels ) : StorageInformationButtonInfo? {

        // Check if available
        val hasDisclosure = disclosure?.a?.isNotEmpty() ?: false
        val hasUrl = privacyPolicyUrl?.isNotBlank() ?: false
        // Returns null only when the disclosure list is null or empty and the URL is null or
        // blank; either one alone is enough to build a button.
        if (!hasDisclosure && !hasUrl){
            return null
        }

        // Normalize URL
        val normalizedPolicyUrl = privacyPolicyUrl?.let { url ->
            val trimmedUrl = url.trim()
            if (trimmedUrl.isBlank()) trimmedUrl
            else if (trimmedUrl.contains("://")) trimmedUrl.replace("http://","https://")
            else "https://$trimmedUrl"
        }

        // Runs whenever disclosure is non-null, even if its list is empty and the button exists
        // only because of the URL.
        val disclosureInfo = disclosure?.let {
            a_2(disclosure, labels, emptyMap()).a()
        }

        return StorageInformationButtonInfo(labels.buttonLabel,normalizedPolicyUrl,disclosureInfo)
    }
}
