// Stand-in for the Usercentrics SDK's settings models (com.usercentrics.sdk:usercentrics, not served by
// the registry): the types the project's consent interfaces name. No settings server here, and no caller
// reads a member, so they carry none.
package com.usercentrics.sdk.v2.settings.data

class UsercentricsSettings

class UsercentricsService

class CCPASettings
