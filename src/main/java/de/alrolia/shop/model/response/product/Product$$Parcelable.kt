/*
 * Writes a Product into an Android Parcel and rebuilds it, keeping shared references intact
 * through an identity map that both directions fill in step. Writing emits an identity key first:
 * an object already in the map is sent as that key alone, while a new one is followed by its
 * fields. Nested Seller, ShippingOptionsModel and Variant objects go to their own read and write
 * helpers, which share the same map. Reading must take the ints and strings in exactly the order
 * write produces them, so any field added or moved has to change both methods together. The
 * CREATOR starts each unparcel with a fresh map.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one Product so it can travel as a Parcelable; getParcel hands back the wrapped instance
 * unchanged.
 */
class `Product$$Parcelable`(private var product: Product) : Parcelable, ParcelWrapper<Product> {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a new identity map, so the keys it assigns mean something only
     * within this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) = write(product, parcel, i, a_2())

    override fun getParcel(): Product {
        return product
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Product$$Parcelable`?> =
            object : Parcelable.Creator<`Product$$Parcelable`?> {
                override fun createFromParcel(parcel: Parcel?): `Product$$Parcelable` {
                    // A fresh map per parcel matches the fresh map used by writeToParcel, so keys
                    // line up between the two sides.
                    return `Product$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(i: Int): Array<`Product$$Parcelable`?> {
                    return arrayOfNulls(i)
                }
            }

        /**
         * Only the fields read below are restored; every other property keeps the Product
         * constructor default, so name, prices, images and stock do not survive a round trip.
         */
        @JvmStatic
        fun read(parcel: Parcel?, identityMap: a_2): Product {
            // The first int is the identity key that write assigned to this object.
            val readInt = parcel!!.readInt()
            if (!identityMap.containsKey(readInt)) {
                // The new instance is registered under a reserved id before any nested object is
                // read, and filed under the writer's key only at the end.
                val reservedId = identityMap.reserve()
                val product = Product()
                identityMap.put(reservedId, product)
                product.seller = `Seller$$Parcelable`.read(parcel, identityMap)
                product.shippingData = `ShippingOptionsModel$$Parcelable`.read(parcel, identityMap)
                // Booleans travel as ints, where 1 means true and any other value false.
                val readInt2 = parcel.readInt()
                product.isTopPrice = readInt2 == 1
                val readInt3 = parcel.readInt()
                product.isOneSizeProduct = readInt3 == 1
                var arrayList: ArrayList<Variant>? = null
                val readInt4 = parcel.readInt()
                // A non-negative count is followed by that many variants, while write uses -1 for
                // a null list.
                if (readInt4 >= 0) {
                    arrayList = ArrayList(readInt4)
                    for (index in 0 until readInt4) {
                        arrayList.add(`Variant$$Parcelable`.read(parcel, identityMap))
                    }
                }
                product.selectedVariants = arrayList!!
                val readInt5 = parcel.readInt()
                product.isFavourite = readInt5 == 1
                val readInt6 = parcel.readInt()
                product.isExpanded = readInt6 == 1
                product.merchantId = parcel.readString()!!
                product.id = parcel.readString()!!
                product.selectedVariant = `Variant$$Parcelable`.read(parcel, identityMap)
                // A negative marker stands for null; otherwise the flag value follows.
                val readInt7 = parcel.readInt()
                product.isSecondHand = if (readInt7 >= 0) parcel.readInt() == 1 else null
                product.viewMore = parcel.readString()!!
                product.topPriceLabelId = parcel.readInt()
                // Filing the finished object under the writer's key lets later occurrences of that
                // key return this same instance.
                identityMap.put(readInt, product)
                return product
            } else if (!identityMap.isReserved(readInt)) {
                // A key that is present and no longer reserved names a Product already built from
                // this parcel, so the shared instance is returned rather than a copy.
                return identityMap.get(readInt) as Product
            } else {
                throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
            }
        }

        @JvmStatic
        fun write(product: Product, parcel: Parcel?, i: Int, identityMap: a_2) {
            // getKey gives -1 for an object not yet written to this parcel. Example: the same
            // Product written twice yields its full fields once and then a single int carrying its
            // key.
            val key = identityMap.getKey(product)
            if (key != -1) {
                parcel!!.writeInt(key)
            } else {
                // put assigns the new key, which is written before the fields so read can register
                // the object under it.
                parcel!!.writeInt(identityMap.put(product))
                `Seller$$Parcelable`.write(product.seller, parcel, i, identityMap)
                `ShippingOptionsModel$$Parcelable`.write(
                    product.shippingData,
                    parcel,
                    i,
                    identityMap,
                )
                parcel.writeInt(if (product.isTopPrice) 1 else 0)
                parcel.writeInt(if (product.isOneSizeProduct) 1 else 0)
                val selected = product.selectedVariants
                if (selected != null) {
                    parcel.writeInt(selected.size)
                    for (next in selected) {
                        `Variant$$Parcelable`.write(next, parcel, i, identityMap)
                    }
                } else {
                    parcel.writeInt(-1)
                }
                parcel.writeInt(if (product.isFavourite) 1 else 0)
                parcel.writeInt(if (product.isExpanded) 1 else 0)
                parcel.writeString(product.merchantId)
                parcel.writeString(product.id)
                `Variant$$Parcelable`.write(product.selectedVariant, parcel, i, identityMap)
                // A present value is written as a 1 marker followed by the flag, matching the
                // negative-means-null test in read.
                val secondHand = product.isSecondHand
                if (secondHand != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (secondHand) 1 else 0)
                } else {
                    parcel.writeInt(-1)
                }
                parcel.writeString(product.viewMore)
                parcel.writeInt(product.topPriceLabelId)
            }
        }
    }
}
