package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Teasers is parceled in a fixed order that differs from the declaration order: imagePath,
 * description, title, headline, imageMobilePath, url.
 */
public class `Teasers$$Parcelable`(
    private var teasers: Teasers
) : Parcelable, ParcelWrapper<Teasers> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each top-level write uses a fresh identity map, and createFromParcel likewise
                // starts from an empty one.
                val parcelerIdentityMap = a_2()
                write(teasers, parcel, flags, parcelerIdentityMap)
            }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Teasers$$Parcelable`> = object : Parcelable.Creator<`Teasers$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Teasers$$Parcelable` {
                val parcelerIdentityMap = a_2()
                return `Teasers$$Parcelable`(read(parcel, parcelerIdentityMap))
            }

            override fun newArray(size: Int): Array<`Teasers$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Values are read by position, so this sequence must match write exactly. Otherwise
         * strings land in the wrong properties.
         */
        public fun read(parcel: Parcel, parcelerIdentityMap: a_2): Teasers {
            // identity id of this instance within the parcel
            val id = parcel.readInt()

            // an id seen before refers to an instance that was already read, so return that one
            if (parcelerIdentityMap.containsKey(id)) {
                // an id that is reserved but not yet filled means an instance loop
                if (parcelerIdentityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                            "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelerIdentityMap.get(id) as Teasers
            }

            // reserve an entry in the identity map for this object
            val parcelableWrapper = Teasers()
            // Teasers() only compiles because every constructor parameter has a default.
            val generatedId = parcelerIdentityMap.reserve()
            parcelerIdentityMap.put(generatedId, parcelableWrapper)

            // read every field in parcel order

            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "imagePath", parcel.readString())
            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "description", parcel.readString())
            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "title", parcel.readString())
            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "headline", parcel.readString())
            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "imageMobilePath", parcel.readString())
            InjectionUtil.setField(Teasers::class.java, parcelableWrapper, "url", parcel.readString())

            // register the finished object under the id read from the parcel and return it
            parcelerIdentityMap.put(id, parcelableWrapper)
            return parcelableWrapper
        }

        /**
         * Changing the order here requires the same change in read.
         */
        public fun write(
            teasers: Teasers,
            parcel: Parcel,
            flags: Int,
            parcelerIdentityMap: a_2
        ) {
            // an instance written before is only referenced by its id
            val id = parcelerIdentityMap.getKey(teasers)
            // -1 means this instance has not been written to the parcel yet. Otherwise only its id
            // is written, and read returns the earlier instance.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // write an id for this instance to the parcel
            val generatedId = parcelerIdentityMap.put(teasers)
            parcel.writeInt(generatedId)

            // and write out the rest of the fields

            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "imagePath") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "description") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "title") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "headline") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "imageMobilePath") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Teasers::class.java, teasers, "url") as String?)
        }
    }

    override fun getParcel(): Teasers {
        return teasers
    }
}
