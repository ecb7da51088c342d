/*
 * Converts a Variant to and from an Android Parcel for the Parceler library, reading and writing
 * its private fields by reflection through InjectionUtil. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand it to write or read. Those pass the same collection on to the
 * ProductPrice, ShippingHolder and Discount readers and writers, so an object met twice in one
 * parcel is written in full once and after that only as its id. read must consume values in
 * exactly the order write produces them: id, stock, sales price, available stock, name, id string,
 * shipping, uuid, discount, retail price and favourite flag.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable

import org.parceler.InjectionUtil

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one Variant, which may be null, as a Parcelable; getParcel hands back the same wrapped
 * reference.
 */
open class `Variant$$Parcelable`(
    private val variant: Variant?
) : Parcelable, ParcelWrapper<Variant> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Variant$$Parcelable`> = object : Parcelable.Creator<`Variant$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Variant$$Parcelable` {
                return `Variant$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Variant$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelsContext: IdentityCollection): Variant {
            val variantParcelableParcelId = parcel.readInt()
            if (parcelsContext.containsKey(variantParcelableParcelId)) {
                if (parcelsContext.isReserved(variantParcelableParcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelsContext.get<Variant>(variantParcelableParcelId)
            }
            // The slot is reserved before the fields are read so that nested references can be detected
            val REQUEST_NULL = parcelsContext.reserve()
            // An empty instance is created and registered first, and its fields are filled in
            // afterwards by reflection because they are private vals.
            val variantParcelableInstance = Variant()
            parcelsContext.put(REQUEST_NULL, variantParcelableInstance)
            var stock: Long? = null

            // A negative marker means the nullable Long was written as null
            if (parcel.readInt() >= 0) {
                stock = parcel.readLong()
            }
            // The names passed to setField must match the property names declared in Variant
            // exactly; after a rename there, the reflective lookup fails at run time.
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_stock", stock)
            val salesPrice = `ProductPrice$$Parcelable`.read(parcel, parcelsContext)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_salesPrice", salesPrice)
            var stockAvailable: Long? = null;
            if (parcel.readInt() >= 0) {
                stockAvailable = parcel.readLong()
            }
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_stockAvailable", stockAvailable)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_variantName", parcel.readString())
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_id", parcel.readString())
            val shippingHolder = `ShippingHolder$$Parcelable`.read(parcel, parcelsContext)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_shippingHolder", shippingHolder)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "uuid", parcel.readString())
            val discount = `Discount$$Parcelable`.read(parcel, parcelsContext)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_discount", discount)
            val retailPrice = `ProductPrice$$Parcelable`.read(parcel, parcelsContext)
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "_retailPrice", retailPrice)
            // Any value other than 1 reads as false, which matches write storing only 1 or 0.
            val isFavorite = parcel.readInt() == 1
            InjectionUtil.setField(Variant::class.java, variantParcelableInstance, "isFavorite", isFavorite)
            // Registering under the id read from the parcel lets later occurrences of that id
            // return this same instance.
            parcelsContext.put(variantParcelableParcelId, variantParcelableInstance)
            return variantParcelableInstance

        }

        @JvmStatic
        fun write(variant: Variant?, parcel: Parcel, flag: Int, parcelsContext: IdentityCollection) {
            val variantParcelableInstance = parcelsContext.getKey(variant)
            if (variantParcelableInstance != -1) {
                parcel.writeInt(variantParcelableInstance)
            } else {
                val REQUEST_NULL = parcelsContext.put(variant)
                parcel.writeInt(REQUEST_NULL)
                val _stock = InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_stock")
                // Null is encoded as the marker -1 with no long after it, and a present value as 1
                // followed by the long; read tells the two apart with >= 0.
                if (_stock == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(_stock as Long)
                }
                `ProductPrice$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_salesPrice") as ProductPrice,
                    parcel,
                    flag,
                    parcelsContext
                )
                val _stockAvailable = InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_stockAvailable")
                if (_stockAvailable == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(_stockAvailable as Long)
                }
                // Strings may be null; writeString and readString carry null through without a
                // separate marker.
                parcel.writeString(InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_variantName") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_id") as String?)
                `ShippingHolder$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_shippingHolder") as ShippingHolder?,
                    parcel,
                    flag,
                    parcelsContext
                )
                parcel.writeString(InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "uuid") as String?)
                `Discount$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_discount") as Discount?,
                    parcel,
                    flag,
                    parcelsContext
                )
                `ProductPrice$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "_retailPrice") as ProductPrice,
                    parcel,
                    flag,
                    parcelsContext
                )
                val isFavorite = InjectionUtil.getField(Any::class.java, Variant::class.java, variant, "isFavorite") as Boolean
                parcel.writeInt((if (isFavorite!!) 1 else 0))
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts with an empty identity map, so ids are numbered afresh for every
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        write(parcel = parcel, flag = flag, parcelsContext = IdentityCollection(), variant = variant)
    }

    override fun getParcel(): Variant? {
        return variant
    }

}
