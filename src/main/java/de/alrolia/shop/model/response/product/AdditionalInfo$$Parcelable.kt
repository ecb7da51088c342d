/*
 * Wraps an AdditionalInfo so it can travel through an Android Parcel, using Parceler's reflective
 * field access. writeToParcel and CREATOR both hand off to the static write and read. These share
 * an IdentityCollection, so each instance is written in full once and any later occurrence is
 * written only as its key. For a new instance the stream holds the key int, three strings, then a
 * list length (-1 for null) followed by that many strings. read must consume these in exactly that
 * order.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AdditionalInfo$$Parcelable`(private val additionalInfo: AdditionalInfo?) : Parcelable,
    ParcelWrapper<AdditionalInfo> {
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): AdditionalInfo? {
        return additionalInfo
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A fresh identity collection for each top-level write means keys only refer to instances
        // within this one parcel.
        write(additionalInfo, parcel, i, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AdditionalInfo$$Parcelable`?> = object : Parcelable.Creator<`AdditionalInfo$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `AdditionalInfo$$Parcelable` {
                // A fresh collection here mirrors writeToParcel, so the keys read back line up
                // with the keys written for this parcel.
                return `AdditionalInfo$$Parcelable`(
                    read(
                        parcel,
                        a_2()
                    )
                )
            }

            override fun newArray(i: Int): Array<`AdditionalInfo$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        // Fields are set reflectively, in the same order in which write() stores them.
        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): AdditionalInfo? {
            // The first int is the identity key that write stored; a key already present means
            // this instance was restored earlier in the same parcel.
            val readInt = parcel.readInt()
            if (identity.containsKey(readInt)) {
                // A key that is reserved but not yet filled belongs to an instance still being
                // built, so returning it would hand back a half-built object.
                return if (identity.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identity.get(readInt) as AdditionalInfo?
                }
            }
            // The new instance is registered under a reserved key before any of its fields are
            // read.
            val reservation: Int = identity.reserve()
            val additionalInfo = AdditionalInfo()
            identity.put(reservation, additionalInfo)
            InjectionUtil.setField(
                AdditionalInfo::class.java,
                additionalInfo,
                "size",
                parcel.readString()
            )
            InjectionUtil.setField(
                AdditionalInfo::class.java,
                additionalInfo,
                "weight",
                parcel.readString()
            )
            InjectionUtil.setField(
                AdditionalInfo::class.java,
                additionalInfo,
                "lang",
                parcel.readString()
            )
            // A negative length marks a null list; for example, 2 is followed by two strings,
            // giving a list of size 2.
            val readInt2 = parcel.readInt()
            val arrayList: ArrayList<String?>?
            if (readInt2 < 0) {
                arrayList = null
            } else {
                arrayList = ArrayList(readInt2)
                for (i in 0 until readInt2) {
                    arrayList.add(parcel.readString())
                }
            }
            InjectionUtil.setField(
                AdditionalInfo::class.java,
                additionalInfo,
                "list",
                arrayList
            )
            // Stores the instance under the key read from the parcel, so a later occurrence of
            // that key returns this same object.
            identity.put(readInt, additionalInfo)
            return additionalInfo
        }

        // An instance already written is stored only by its identity key.
        @JvmStatic
        fun write(additionalInfo: AdditionalInfo?, parcel: Parcel, i: Int, identity: a_2) {
            // getKey gives -1 for an instance not yet written to this parcel.
            val key = identity.getKey(additionalInfo)
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // put assigns the new key, which read later uses to register the restored object.
            var i2 = identity.put(additionalInfo)
            parcel.writeInt(i2)
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, AdditionalInfo::class.java,
                    additionalInfo,
                    "size"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, AdditionalInfo::class.java,
                    additionalInfo,
                    "weight"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, AdditionalInfo::class.java,
                    additionalInfo,
                    "lang"
                ) as String?
            )
            if (InjectionUtil.getField(
                    Any::class.java, AdditionalInfo::class.java,
                    additionalInfo,
                    "list"
                ) == null
            ) {
                // -1 is the null marker that read detects with readInt2 < 0; returning here works
                // because the list is the last field written.
                parcel.writeInt(-1)
                return
            }
            // The size is written first so that read can allocate the list and call readString
            // exactly that many times.
            i2 = (InjectionUtil.getField(
                Any::class.java, AdditionalInfo::class.java,
                additionalInfo,
                "list"
            ) as List<String>).size
            parcel.writeInt(i2)
            for (str in (InjectionUtil.getField(
                Any::class.java, AdditionalInfo::class.java,
                additionalInfo,
                "list"
            ) as List<String>)) {
                parcel.writeString(str)
            }
        }
    }
}
