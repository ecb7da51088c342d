package de.alrolia.shop

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

/** Remote Config as the splash screen loads it (res/xml/remote_config_defaults), with [values] as a fetch from the console would set them. */
fun remoteConfigWith(vararg values: Pair<String, Any>) {
    val all = HashMap<String, Any>()
    val xml = RuntimeEnvironment.getApplication().resources.getXml(R.xml.remote_config_defaults)
    var key = ""
    while (xml.next() != XmlPullParser.END_DOCUMENT) if (xml.eventType == XmlPullParser.START_TAG && xml.name == "key") key = xml.nextText()
        else if (xml.eventType == XmlPullParser.START_TAG && xml.name == "value") all[key] = xml.nextText()
    all.putAll(values)
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(all)
}
