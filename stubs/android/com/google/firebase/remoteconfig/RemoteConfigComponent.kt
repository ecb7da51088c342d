// Stand-in for Firebase Remote Config's RemoteConfigComponent (com.google.firebase:firebase-config, not
// served): hands out the Remote Config of a namespace; the stand-in keeps one, the default "firebase".
package com.google.firebase.remoteconfig

class RemoteConfigComponent {
    fun get(namespace: String): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
