/*
 * Writes ShippingOptionsData to an Android Parcel and reads it back by hand, getting and setting
 * its fields reflectively through InjectionUtil. writeToParcel and CREATOR hand off to the static
 * write and read, which share an IdentityCollection. An object already written in the same pass is
 * sent again only as its integer identity. read must consume values in exactly the order write
 * emits them: identity, carrier, carrierName, price, name, additionalInfo, supportsTracking, id,
 * isEnsured, additionaInfo, dimensions. Each list is preceded by its size, and -1 stands for a
 * null list.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil

/**
 * Wraps a single ShippingOptionsData; getParcel returns the wrapped instance and createFromParcel
 * builds a new wrapper around the object it reads.
 */
class `ShippingOptionsData$$Parcelable`(private var shippingOptionsData: ShippingOptionsData) : Parcelable, ParcelWrapper<ShippingOptionsData> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh identity collection is made for each top-level write, so identities only match
        // up within this one parcel.
        write(shippingOptionsData, dest, flags, a_2())
    }

    override fun getParcel(): ShippingOptionsData {
        return shippingOptionsData
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ShippingOptionsData$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ShippingOptionsData$$Parcelable` {
                // Reading likewise starts with an empty identity collection, mirroring
                // writeToParcel.
                return `ShippingOptionsData$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int): Array<`ShippingOptionsData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): ShippingOptionsData {
            // The first int is the identity that write assigned or repeated for this object.
            val identity = parcel.readInt()
            // A known identity is either still reserved, meaning the object is mid-construction
            // and cannot be returned, or finished, in which case the existing instance is shared
            // instead of being read again.
            if (identityMap.containsKey(identity)) {
                return if (identityMap.isReserved(identity)) throw ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                ) else identityMap.get(identity) as ShippingOptionsData
            }
            // Reserve a slot so nested references resolve to this instance while it is being filled
            val reservation = identityMap.reserve()
            // The instance is created with all defaults and then overwritten field by field,
            // because its properties are vals and setField writes the backing fields directly.
            val obj = ShippingOptionsData()
            identityMap.put(reservation, obj)
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "carrier", parcel.readString())
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "carrierName", parcel.readString())
            // price is nested at this position in the stream and uses the same identity
            // collection, so shared price objects resolve to one instance.
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "price", `ShippingOptionPrice$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "name", parcel.readString())
            // A size of -1, written for a null list, skips the loop and leaves arrayList null, and
            // that null is what gets set on the field.
            val additionalInfoSize = parcel.readInt()
            var arrayList: ArrayList<AdditionalInfo?>? = null
            if (additionalInfoSize >= 0) {
                arrayList = ArrayList<AdditionalInfo?>(additionalInfoSize)
                var i = 0
                while (i < additionalInfoSize) {
                    arrayList.add(`AdditionalInfo$$Parcelable`.read(parcel, identityMap))
                    i++
                }
            }
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "additionalInfo", arrayList)
            // Booleans travel as ints; only 1 reads as true, any other value as false.
            val flag = parcel.readInt() == 1
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "supportsTracking", flag)
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "id", parcel.readString())
            val flag2 = parcel.readInt() == 1
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "isEnsured", flag2)
            // The second info list comes after isEnsured, matching the order write uses.
            val additionaInfoSize = parcel.readInt()
            var arrayList2: ArrayList<AdditionalInfo?>? = null
            if (additionaInfoSize >= 0) {
                arrayList2 = ArrayList<AdditionalInfo?>(additionaInfoSize)
                var i = 0
                while (i < additionaInfoSize) {
                    arrayList2.add(`AdditionalInfo$$Parcelable`.read(parcel, identityMap))
                    i++
                }
            }
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "additionaInfo", arrayList2)
            // dimensions is the last value in the stream for this object.
            val dimensionsSize = parcel.readInt()
            var arrayList3: ArrayList<ShippingOptionDimensions>? = null
            if (dimensionsSize >= 0) {
                arrayList3 = ArrayList<ShippingOptionDimensions>(dimensionsSize)
                var i = 0
                while (i < dimensionsSize) {
                    arrayList3.add(`ShippingOptionDimensions$$Parcelable`.read(parcel, identityMap))
                    i++
                }
            }
            InjectionUtil.setField(ShippingOptionsData::class.java, obj, "dimensions", arrayList3)
            // Registers the finished object under its wire identity so a later occurrence of that
            // number returns this instance.
            identityMap.put(identity, obj)
            return obj
        }

        @JvmStatic
        fun write(obj: ShippingOptionsData, parcel: Parcel, flags: Int, identityMap: a_2) {
            // getKey gives -1 when this object has not been written yet in the current pass.
            val identity = identityMap.getKey(obj)
            if (identity != -1) {
                // A repeat is written as its identity alone; read then finds it in its map and
                // reads no fields.
                parcel.writeInt(identity)
            } else {
                // put assigns a new identity, which is written ahead of the fields so read can
                // register the object.
                parcel.writeInt(identityMap.put(obj))
                // The field order from here on defines the stream layout and has to stay in step
                // with read.
                parcel.writeString(InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "carrier") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "carrierName") as String?)
                `ShippingOptionPrice$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "price") as ShippingOptionPrice,
                    parcel,
                    flags,
                    identityMap
                )
                parcel.writeString(InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "name") as String?)
                // A null list is written as -1; otherwise its size comes first, then each element
                // in order.
                val list = InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "additionalInfo") as List<AdditionalInfo>?
                if (list == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(list.size)
                    for (additionalInfo in list) `AdditionalInfo$$Parcelable`.write(additionalInfo, parcel, flags, identityMap)
                }
                // supportsTracking is written as 1 or 0, the form read compares against 1.
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "supportsTracking") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "id") as String?)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "isEnsured") as Boolean) 1 else 0)
                val list2 = InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "additionaInfo") as List<AdditionalInfo>?
                if (list2 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(list2.size)
                    for (additionalInfo in list2) `AdditionalInfo$$Parcelable`.write(additionalInfo, parcel, flags, identityMap)
                }
                // dimensions goes last, with the same size prefix and -1 convention as the other
                // lists.
                val list3 = InjectionUtil.getField(Any::class.java, ShippingOptionsData::class.java, obj, "dimensions") as List<ShippingOptionDimensions>?
                if (list3 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(list3.size)
                    for (shippingOptionDimensions in list3) `ShippingOptionDimensions$$Parcelable`.write(shippingOptionDimensions, parcel, flags, identityMap)
                }
            }
        }
    }
}
