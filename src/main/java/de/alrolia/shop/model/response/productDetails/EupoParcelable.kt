/*
 * Copies Eupo to and from an Android Parcel through Parceler's identity registry, reaching the
 * private fields by reflection. The write method emits an identity key and then the fields, or
 * only the key if the instance was already written. The read method consumes the same sequence,
 * and any shared Address goes through the same registry.
 */
package de.alrolia.shop.model.response.productDetails

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection as IdentityRegistry
import org.parceler.ParcelWrapper
import org.parceler.InjectionUtil as ReflectionAccess

class `Eupo$$Parcelable`(private var eupo: Eupo?) : Parcelable, ParcelWrapper<Eupo> {
    override fun getParcel(): Eupo? {
        return eupo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each top-level write starts a new registry, so deduplication only spans one parcel.
        write(eupo, parcel, i, IdentityRegistry())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Eupo$$Parcelable`?> = object : Parcelable.Creator<`Eupo$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `Eupo$$Parcelable` {
                return `Eupo$$Parcelable`(read(parcel, IdentityRegistry()))
            }

            override fun newArray(i: Int): Array<`Eupo$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(
            eupo: Eupo?,
            parcel: Parcel,
            i: Int,
            identityMap: IdentityRegistry
        ) {
            // A result of -1 means this instance has not been written yet; otherwise only its key
            // goes out as a back-reference.
            val identityKey = identityMap.getKey(eupo)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                parcel.writeInt(identityMap.put(eupo))
                // Fields go out in the order name, address, email, second line, and the read
                // method at 121 must consume them in that same order or every later value shifts.
                parcel.writeString(ReflectionAccess.getField(Any::class.java, Eupo::class.java, eupo, "_responsiblePersonOrCompany") as String?)
                // The nested Address shares the registry, so an Address reached twice is written
                // once.
                `Address$$Parcelable`.write(
                    ReflectionAccess.getField(Any::class.java, Eupo::class.java, eupo, "_address") as Address?,
                    parcel, i, identityMap
                )
                parcel.writeString(ReflectionAccess.getField(Any::class.java, Eupo::class.java, eupo, "_email") as String?)
                parcel.writeString(ReflectionAccess.getField(Any::class.java, Eupo::class.java, eupo, "_responsiblePersonOrCompanySecondLine") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelableMap: IdentityRegistry): Eupo? {
            val nextInt = parcel.readInt()
            // A known key means the stream holds a back-reference rather than field data.
            if (parcelableMap.containsKey(nextInt)) {
                if (parcelableMap.isReserved(nextInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelableMap.get(nextInt) as Eupo?
            }
            val generatedIdentity = parcelableMap.reserve()
            // The instance is registered under the reserved key before its fields are read, so a
            // nested back-reference to it can resolve.
            val eupo = Eupo()
            parcelableMap.put(generatedIdentity, eupo)
            ReflectionAccess.setField(Eupo::class.java,
                eupo, "_responsiblePersonOrCompany", parcel.readString())
            ReflectionAccess.setField(Eupo::class.java,
                eupo, "_address", `Address$$Parcelable`.read(parcel, parcelableMap))
            ReflectionAccess.setField(Eupo::class.java,
                eupo, "_email", parcel.readString())
            ReflectionAccess.setField(Eupo::class.java,
                eupo, "_responsiblePersonOrCompanySecondLine", parcel.readString())
            // The object is also stored under the key read from the stream, so later
            // back-references to that key return this instance.
            parcelableMap.put(nextInt, eupo)
            return eupo
        }
    }
}
