/*
 * Writes a ShippingOptionsModel to an Android Parcel and reads it back in this order: instance id,
 * data list size, each data element, then meta. Nested values go through the ShippingOptionsData
 * and ShippingOptionMeta wrappers with the same IdentityCollection. An object repeated anywhere in
 * the tree is therefore written once and later referenced by its id. read must consume exactly
 * what write produces, because changing the order or encoding on one side only shifts every later
 * value.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ShippingOptionsModel$$Parcelable`(private var shippingOptionsModel: ShippingOptionsModel): Parcelable, ParcelWrapper<ShippingOptionsModel> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shippingOptionsModel, dest, flags, a_2())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): ShippingOptionsModel {
        return shippingOptionsModel
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ShippingOptionsModel$$Parcelable`> = object : Parcelable.Creator<`ShippingOptionsModel$$Parcelable`> {

            override fun createFromParcel(inParcel: Parcel): `ShippingOptionsModel$$Parcelable` {
                return `ShippingOptionsModel$$Parcelable`(read(inParcel, a_2()))
            }

            override fun newArray(size: Int): Array<`ShippingOptionsModel$$Parcelable`?> = arrayOfNulls(size)
        }
        @JvmStatic
        fun read(inParcel: Parcel, c: a_2): ShippingOptionsModel {
            val i = inParcel.readInt()
            // An id that is already known refers to an instance read earlier or still being built
            if (c.containsKey(i)) {
                if (c.isReserved(i)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return c.get(i) as ShippingOptionsModel
            }
            // The model is registered under a reserved id before its children are read, so a child
            // that points back to it is caught by the isReserved check instead of recursing.
            val reservedId = c.reserve()
            val result = ShippingOptionsModel()
            c.put(reservedId, result)
            // A negative size stands for a null list
            val dataSize = inParcel.readInt()
            InjectionUtil.setField(ShippingOptionsModel::class.java, result, "data", if (dataSize < 0) {
                null
            } else {
                // For a size of 3, three elements are read in turn, and each may resolve to an
                // object already read earlier in this parcel.
                val shippingOptionsDataList = ArrayList<ShippingOptionsData>(dataSize)
                var index = 0
                while (index < dataSize) {
                    shippingOptionsDataList.add(`ShippingOptionsData$$Parcelable`.read(inParcel, c))
                    index ++
                }
                shippingOptionsDataList
            })
            // meta is read after the list, matching the order in which write emits it.
            InjectionUtil.setField(ShippingOptionsModel::class.java, result, "meta", `ShippingOptionMeta$$Parcelable`.read(inParcel, c))
            // Maps the id read from the stream to the finished model, so later references to that
            // id resolve to it.
            c.put(i, result);
            return result
        }
        @JvmStatic
        fun write(shippingOptionsModel: ShippingOptionsModel, dest: Parcel, flags: Int, c: a_2) {
            val i = c.getKey(shippingOptionsModel)
            if (i != -1) {
                dest.writeInt(i)
                return
            }
            val newId = c.put(shippingOptionsModel)
            dest.writeInt(newId)
            // A null list is written as -1 and an empty list as 0, so read restores null and empty
            // separately.
            if (InjectionUtil.getField(Any::class.java, ShippingOptionsModel::class.java, shippingOptionsModel, "data") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt((InjectionUtil.getField(Any::class.java, ShippingOptionsModel::class.java, shippingOptionsModel, "data") as List<ShippingOptionsData>).size)
                for (shippingOptionsData in InjectionUtil.getField(Any::class.java, ShippingOptionsModel::class.java, shippingOptionsModel, "data") as List<ShippingOptionsData>) {
                    `ShippingOptionsData$$Parcelable`.write(shippingOptionsData, dest, flags, c)
                }
            }
            // The cast requires meta to be non-null, which the model's non-null property type
            // ensures.
            `ShippingOptionMeta$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingOptionsModel::class.java, shippingOptionsModel, "meta") as ShippingOptionMeta, dest, flags, c)
        }
    }
}
