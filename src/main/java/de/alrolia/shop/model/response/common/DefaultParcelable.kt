/*
 * Wraps a Default as an Android Parcelable through Parceler. writeToParcel and CREATOR hand off to
 * the static write and read, which move the four private fields reflectively in a fixed order:
 * _formats, _variants, _url, _devicePixelRatios. read must consume values in exactly the order
 * write emitted them, and changing either side alone corrupts the stream. Each top-level call
 * creates its own identity collection, which the nested Formats, ImageVariant and
 * DevicePixelRatios writers share. An instance met again within the same parcel is therefore
 * written only as its integer key.
 */
package de.alrolia.shop.model.response.common

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.product.Formats
import de.alrolia.shop.model.response.product.`Formats$$Parcelable`
import de.alrolia.shop.model.response.product.ImageVariant
import de.alrolia.shop.model.response.product.`ImageVariant$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler locates this wrapper through its class name at runtime.
open class `Default$$Parcelable` : Parcelable, ParcelWrapper<Default> {
    /**
     * The wrapped value may be null; it is passed to write unchanged and returned by getParcel.
     */
    private var default0: Default? = null

    constructor(default0: Default?) {
        this.default0 = default0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh identity collection per top-level write; nested writers receive the same one, so
        // repeats are shared across the whole graph.
        write(default0, parcel, flags, a_2())
    }

    override fun getParcel(): Default? {
        return default0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Default$$Parcelable`?> = object : Parcelable.Creator<`Default$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `Default$$Parcelable` {
                return `Default$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`Default$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(default0: Default?, parcel: Parcel, flags: Int, identityMap: a_2) {
            // An object already in the map is written only as its existing key, and read returns
            // the instance it built earlier for that key.
            val identity = identityMap.getKey(default0)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // The key is registered and written before any field, so objects nested inside this
            // one that point back to it are emitted as references.
            val `%offset%` = identityMap.put(default0)
            parcel.writeInt(`%offset%`)
            // Private fields are read reflectively by name.
            `Formats$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Default::class.java, default0, "_formats") as Formats?, parcel, flags, identityMap)
            // A length of -1 marks a null list, kept distinct from an empty list, which writes 0;
            // read turns any negative length back into null.
            if (InjectionUtil.getField(Any::class.java, Default::class.java, default0, "_variants") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(Any::class.java, Default::class.java, default0, "_variants") as List<*>).size)
                // Every element, including null ones, goes through
                // `ImageVariant$$Parcelable.write` with the shared identity map.
                for (`%itemOffset%` in InjectionUtil.getField(
                    Any::class.java, Default::class.java,
                    default0,
                    "_variants"
                ) as List<ImageVariant?>) {
                    `ImageVariant$$Parcelable`.write(`%itemOffset%`, parcel, flags, identityMap)
                }
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, Default::class.java, default0, "_url") as String?)
            `DevicePixelRatios$$Parcelable`.write(
                InjectionUtil.getField(
                    Any::class.java, Default::class.java,
                    default0,
                    "_devicePixelRatios"
                ) as DevicePixelRatios?,
                parcel,
                flags,
                identityMap
            )
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): Default? {
            // A key already present in the map is a back-reference to an instance rebuilt earlier
            // in this parcel.
            val `%offset%` = parcel.readInt()
            return if (identityMap.containsKey(`%offset%`)) {
                // A reserved key whose instance is still being assembled cannot be resolved, so
                // reading stops with an exception.
                if (identityMap.isReserved(`%offset%`)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityMap.get(`%offset%`) as Default?
            } else {
                // The empty instance is stored under a reserved id before its fields are read, so
                // nested reads see this same object.
                val `%id%` = identityMap.reserve()
                // Default() starts with every field null; each one is then set reflectively, since
                // the fields are private vals.
                val `%output%` = Default()
                identityMap.put(`%id%`, `%output%`)
                // Private fields are set reflectively by name.
                InjectionUtil.setField(Default::class.java, `%output%`, "_formats", `Formats$$Parcelable`.read(parcel, identityMap))
                // A negative length restores null; for example, 2 reads exactly two ImageVariant
                // entries in written order.
                val `%itemsLength%` = parcel.readInt()
                var `%items%`: ArrayList<ImageVariant?>?
                if (`%itemsLength%` < 0) {
                    `%items%` = null
                } else {
                    `%items%` = ArrayList(`%itemsLength%`)
                    for (`%i%` in 0 until `%itemsLength%`) {
                        `%items%`.add(`ImageVariant$$Parcelable`.read(parcel, identityMap))
                    }
                }
                InjectionUtil.setField(Default::class.java, `%output%`, "_variants", `%items%`)
                InjectionUtil.setField(Default::class.java, `%output%`, "_url", parcel.readString())
                InjectionUtil.setField(
                    Default::class.java,
                    `%output%`,
                    "_devicePixelRatios",
                    `DevicePixelRatios$$Parcelable`.read(parcel, identityMap)
                )
                // The instance is also stored under the writer's key, so later references to that
                // key in this parcel resolve to it.
                identityMap.put(`%offset%`, `%output%`)
                `%output%`
            }
        }
    }
}
