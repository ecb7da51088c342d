// Stand-in for the Usercentrics SDK's LegalBasisLocalization (com.usercentrics.sdk, not served):
// the translated legal-basis texts, by key.
package com.usercentrics.sdk.v2.translation.data

data class LegalBasisLocalization(val data: Map<String, String>)
