/*
 * Converts a ProductPrice to Android Parcel data and back. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to read and write, which take the collection as a
 * parameter. write puts out an identity number and, for an object not yet seen, its currency,
 * vatAmount, vat and amount in that order. read must consume them in exactly that order. Fields
 * are reached by name through InjectionUtil because ProductPrice keeps them private.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProductPrice$$Parcelable`(private val productPrice: ProductPrice) : Parcelable, ParcelWrapper<ProductPrice> {

    override fun getParcel(): ProductPrice {
        return productPrice
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(productPrice, dest, flags, IdentityCollection())
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ProductPrice$$Parcelable`> = object : Parcelable.Creator<`ProductPrice$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `ProductPrice$$Parcelable`(read(source, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`ProductPrice$$Parcelable`?>(size)
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): ProductPrice {
            // The leading int is the number write assigned; one already in the map means this
            // instance was read earlier from the same parcel, so the stored object is returned
            // rather than a copy.
            val i = source.readInt()
            if (identityMap.containsKey(i)) {
                // A reserved slot that was never filled means the number points at an object still
                // being built, so reading stops.
                if (identityMap.isReserved(i)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identityMap.get<ProductPrice>(i)
            }
            val product = ProductPrice()
            // The object is registered under a reserved slot before its fields are read, while the
            // final entry under i waits until all fields are set.
            identityMap.put(identityMap.reserve(), product)
            val tempCurrency: String? = source.readString()
            InjectionUtil.setField(ProductPrice::class.java, product, "_currency", tempCurrency)
            // Each Double is preceded by a marker int: a negative marker means null and no double
            // follows, matching the -1 or 1 that write emits.
            val tempVatAmount: Double? = if (source.readInt() < 0) null else source.readDouble()
            InjectionUtil.setField(ProductPrice::class.java, product, "_vatAmount", tempVatAmount)
            val tempVat: Double? = if (source.readInt() < 0) null else source.readDouble()
            InjectionUtil.setField(ProductPrice::class.java, product, "_vat", tempVat)
            val tempAmount: Double? = if (source.readInt() < 0) null else source.readDouble()
            InjectionUtil.setField(ProductPrice::class.java, product, "_amount", tempAmount)

            // From here on, any later occurrence of number i in the parcel resolves to this
            // instance.
            identityMap.put(i, product)

            return product
        }

        @JvmStatic
        fun write(product: ProductPrice, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an object not yet written; otherwise only its number is written,
            // and read looks the object up in its own map.
            val p = identityMap.getKey(product)
            if (p != -1) {
                dest.writeInt(p)
                return
            }
            // put assigns a new number, which is written before the fields.
            dest.writeInt(identityMap.put(product))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductPrice::class.java, product, "_currency"))
            // The same pattern repeats for all three doubles: -1 alone for null, or 1 followed by
            // the value, so a price with only amount set writes -1, -1, 1, amount after the
            // currency.
            if (InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_vatAmount") == null) {
                dest.writeInt(-1)
            } else{
                dest.writeInt(1)
                dest.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_vatAmount") as kotlin.Double)
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_vat") == null) {
                dest.writeInt(-1)
            } else{
                dest.writeInt(1)
                dest.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_vat") as kotlin.Double)
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_amount") == null) {
                dest.writeInt(-1)
            } else{
                dest.writeInt(1)
                dest.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, ProductPrice::class.java, product, "_amount") as kotlin.Double)
            }
        }
    }
}
