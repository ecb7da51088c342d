// Stand-in for the Usercentrics SDK's UsercentricsError (com.usercentrics.sdk, not served): why the
// SDK is not ready.
package com.usercentrics.sdk.errors

class UsercentricsError(message: String) : Exception(message)
