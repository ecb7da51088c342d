/*
 * Lets a Merchant travel through an Android Parcel by writing and reading its private fields by
 * name through reflection. Write and read must keep the same order: an identity int, then name,
 * free shipping threshold and id. One a_2 collection is shared through a whole write or read pass,
 * so an object met twice is written as its id alone and comes back as the same instance.
 * writeToParcel starts a fresh collection on each call, as does CREATOR when rebuilding.
 */
package de.alrolia.shop.model.response.merchant

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Merchant$$Parcelable`(private val merchant: Merchant?) : Parcelable, ParcelWrapper<Merchant> {
    override fun getParcel(): Merchant? = merchant

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(merchant, parcel, i, a_2())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Merchant$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `Merchant$$Parcelable`(read(parcel, a_2()))
            override fun newArray(size: Int) = arrayOfNulls<`Merchant$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(
            merchant: Merchant?,
            parcel: Parcel,
            flags: Int,
            nonParcelRepository: a_2,
        ) {
            // getKey gives -1 for an object not yet recorded; otherwise only its id is written and
            // the fields are skipped.
            val existingId = nonParcelRepository.getKey(merchant)
            if (existingId != -1) {
                parcel.writeInt(existingId)
                return
            }
            // put records the merchant and returns its new id, written ahead of the fields so read
            // can register the rebuilt object under it.
            parcel.writeInt(nonParcelRepository.put(merchant))
            parcel.writeString(InjectionUtil.getField(Any::class.java, Merchant::class.java, merchant, "_name") as String?)
            // The nested threshold gets the same collection, so a threshold shared by several
            // objects is written once.
            `FreeShippingThreshold$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java, Merchant::class.java, merchant, "_freeShippingThreshold") as FreeShippingThreshold?,
                parcel,
                flags,
                nonParcelRepository
            )
            parcel.writeString(InjectionUtil.getField(Any::class.java, Merchant::class.java, merchant, "_id") as String?)
        }

        @JvmStatic
        fun read(parcel: Parcel, nonParcelRepository: a_2): Merchant? {
            val msrIdentity = parcel.readInt()
            // An id already present means this merchant was read before, so the earlier instance
            // is returned.
            if (nonParcelRepository.containsKey(msrIdentity)) {
                // A reserved id belongs to an object still being built, so reaching it again means
                // a loop that cannot be resolved.
                if (nonParcelRepository.isReserved(msrIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return nonParcelRepository.get(msrIdentity) as Merchant?
            }
            // The empty instance is stored before its fields are read, so nested reads that point
            // back to it get this same object.
            val reserved = nonParcelRepository.reserve()
            val _merchant = Merchant()
            nonParcelRepository.put(reserved, _merchant)
            // Private fields are set by name through reflection
            InjectionUtil.setField(
                Merchant::class.java,
                _merchant,
                "_name",
                parcel.readString()
            )
            InjectionUtil.setField(
                Merchant::class.java,
                _merchant,
                "_freeShippingThreshold",
                `FreeShippingThreshold$$Parcelable`.read(parcel, nonParcelRepository)
            )
            InjectionUtil.setField(
                Merchant::class.java,
                _merchant,
                "_id",
                parcel.readString()
            )
            // Registering under the id from the parcel lets later references with that id return
            // this object.
            nonParcelRepository.put(msrIdentity, _merchant)
            return _merchant
        }
    }
}
