/*
 * Packs a ProductCareSymbol into an Android Parcel and rebuilds it, writing the label and then
 * handing the nested CareSymbolImage to its own Parcelable helper. Fields are read and set by name
 * through InjectionUtil, so the strings "label" and "careSymbolImage" must match the model's
 * property names. An identity map shared across one whole write or read gives each instance an int
 * id. An instance referenced twice is written in full once, and later occurrences are written as
 * just that id. Write and read must keep the same field order.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProductCareSymbol$$Parcelable`(private var productCareSymbol: ProductCareSymbol?) : Parcelable,
    ParcelWrapper<ProductCareSymbol> {


    override fun getParcel(): ProductCareSymbol? = productCareSymbol

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(productCareSymbol, parcel, flags, a_2())
    }

    override fun describeContents(): Int = 0

    companion object {

        // Writes an already known instance as its id only, otherwise registers it and writes its fields.
        @JvmStatic
        fun write(productCareSymbol: ProductCareSymbol?, parcel: Parcel, flags: Int,
            identityMap: a_2?) {
            // getKey returns -1 for an instance not yet written; any other value is the id it was
            // given earlier.
            val identity = identityMap!!.getKey(productCareSymbol)

            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Registering before the fields are written lets a nested reference back to this
                // symbol be written as mappedId alone.
                val mappedId = identityMap.put(productCareSymbol)
                parcel.writeInt(mappedId)
                parcel.writeString(
                    InjectionUtil.getField(Any::class.java, ProductCareSymbol::class.java, productCareSymbol, "label") as String?)
                `CareSymbolImage$$Parcelable`.write(InjectionUtil.getField(
                    Any::class.java, ProductCareSymbol::class.java,
                    productCareSymbol,
                    "careSymbolImage") as CareSymbolImage?,
                    parcel,
                    flags,
                    identityMap)
            }
        }

        // Returns an instance already read for this id, or reads a new one and registers it.
        @JvmStatic
        fun read(parcel: Parcel?, identityMap: a_2): ProductCareSymbol? {
            val productCareSymbol: ProductCareSymbol?
            val readId: Int = parcel!!.readInt()

            if (identityMap.containsKey(readId)) {
                // A reserved id read again means its object is still being built, so the code
                // stops with an exception instead of returning it.
                if (identityMap.isReserved(readId)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    productCareSymbol = identityMap.get(readId) as ProductCareSymbol?
                }
            } else {
                // The empty instance is registered before its fields are read, so a nested
                // reference to this id resolves to the same object.
                val mapId = identityMap.reserve()
                productCareSymbol = ProductCareSymbol()
                identityMap.put(mapId, productCareSymbol)
                // Reads must follow the write order: the label first, then the image.
                val productSymbolLabel = parcel.readString()
                InjectionUtil.setField(ProductCareSymbol::class.java,
                    productCareSymbol,
                    "label",
                    productSymbolLabel)
                val caresSymbolImage = `CareSymbolImage$$Parcelable`.read(parcel, identityMap)
                InjectionUtil.setField(ProductCareSymbol::class.java,
                    productCareSymbol,
                    "careSymbolImage",
                    caresSymbolImage)
                identityMap.put(readId, productCareSymbol)
            }

            return productCareSymbol
        }

        @JvmField val CREATOR: Parcelable.Creator<`ProductCareSymbol$$Parcelable`> = object : Parcelable.Creator<`ProductCareSymbol$$Parcelable`> {

            override fun newArray(size: Int): Array<`ProductCareSymbol$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel?): `ProductCareSymbol$$Parcelable`? {
                // Each top-level unparcel starts with a fresh identity map, so ids only refer back
                // within a single parcel.
                return `ProductCareSymbol$$Parcelable`(read(parcel, a_2()))
            }
        }
    }
}
