package app.shop.ui

import com.google.android.gms.tagmanager.ContainerHolder

/**
 * Keeps the Tag Manager container the splash screen loaded, for the rest of the process. (The same
 * static field stands in HostResolver, an R8 merge of unrelated library internals that stays out of
 * the build.)
 */
object ContainerHolderSingleton {
    @JvmField
    var containerHolder: ContainerHolder? = null
}
