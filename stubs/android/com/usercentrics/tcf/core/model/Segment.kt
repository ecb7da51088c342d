// Stand-in for the Usercentrics TCF library's Segment (com.usercentrics.tcf, not served): the
// segments of a TC string.
package com.usercentrics.tcf.core.model

enum class Segment { CORE, VENDORS_DISCLOSED, VENDORS_ALLOWED, PUBLISHER_TC }
