// Stand-in for the Usercentrics SDK's UsercentricsException (com.usercentrics.sdk, not served):
// a failure inside the SDK, with its cause.
package com.usercentrics.sdk.errors

class UsercentricsException(message: String, cause: Throwable?) : Exception(message, cause)
