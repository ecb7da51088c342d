/*
 * Converts a ProductDetails object to and from an Android Parcel so it can pass through the
 * Parcelable mechanism. The wrapper class holds one instance, and writeToParcel and CREATOR hand
 * the work to the companion's write and read, each time with a fresh IdentityCollection. write
 * stores the object's fields in a fixed order, mostly through InjectionUtil reflection, and passes
 * nested model objects to their own Parcelable classes with the same identity map. read must
 * consume the values in exactly that order, so any change to one method needs the matching change
 * in the other. The identity map gives each object an int key, so an object met a second time is
 * stored only as its key and is read back as the same instance.
 */
package de.alrolia.shop.model.response.productDetails

import android.os.Parcel
import android.os.Parcelable

import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.common.`RangeDate$$Parcelable`
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.error.`Error$$Parcelable`
import de.alrolia.shop.model.response.merchant.Merchant
import de.alrolia.shop.model.response.merchant.`Merchant$$Parcelable`
import de.alrolia.shop.model.response.product.BasePrice
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.`Brand$$Parcelable`
import de.alrolia.shop.model.response.product.Campaign
import de.alrolia.shop.model.response.product.`Campaign$$Parcelable`
import de.alrolia.shop.model.response.product.Discount
import de.alrolia.shop.model.response.product.`Discount$$Parcelable`
import de.alrolia.shop.model.response.product.EnergyEfficiency
import de.alrolia.shop.model.response.product.`EnergyEfficiency$$Parcelable`
import de.alrolia.shop.model.response.product.Images
import de.alrolia.shop.model.response.product.`Images$$Parcelable`
import de.alrolia.shop.model.response.product.ProductCareSymbol
import de.alrolia.shop.model.response.product.`ProductCareSymbol$$Parcelable`
import de.alrolia.shop.model.response.product.ProductPrice
import de.alrolia.shop.model.response.product.`ProductPrice$$Parcelable`
import de.alrolia.shop.model.response.product.RetailPriceSource
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.product.`Seller$$Parcelable`
import de.alrolia.shop.model.response.product.Shipping
import de.alrolia.shop.model.response.product.`Shipping$$Parcelable`
import de.alrolia.shop.model.response.product.ShippingOptionsModel
import de.alrolia.shop.model.response.product.`ShippingOptionsModel$$Parcelable`
import de.alrolia.shop.model.response.product.Style
import de.alrolia.shop.model.response.product.`Style$$Parcelable`
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.response.product.`Variant$$Parcelable`

import java.io.Serializable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

/**
 * Wraps one possibly null ProductDetails so Android can write it to a Parcel, and also exposes it
 * through Parceler's ParcelWrapper interface; the wrapper keeps no state besides this reference.
 */
class `ProductDetails$$Parcelable`(private val productDetails: ProductDetails?) : Parcelable,
    ParcelWrapper<ProductDetails> {

    /**
     * Returns 0 because nothing written here is a file descriptor that would need special
     * handling.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Starts a new IdentityCollection for each top-level write, so keys are counted from
        // scratch for every parcel; objects reachable from the product share this one map during
        // the write.
        write(productDetails, parcel, flags, IdentityCollection())
    }

    /**
     * Returns the object passed to the constructor, or the instance rebuilt by createFromParcel.
     */
    override fun getParcel(): ProductDetails? {
        return productDetails
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`ProductDetails$$Parcelable`> =
            object : Parcelable.Creator<`ProductDetails$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ProductDetails$$Parcelable` {
                    // Uses a fresh IdentityCollection, just as writeToParcel does, so the keys
                    // read back match the keys the writer handed out for this parcel.
                    return `ProductDetails$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ProductDetails$$Parcelable`?> {
                    // Returns an array of the requested size with every slot null; the Parcel code
                    // fills it in afterwards.
                    return arrayOfNulls(size)
                }
            }

        /**
         * Rebuilds a ProductDetails from the parcel, reading values in exactly the order write
         * stores them. It creates the empty instance first and sets each field through
         * InjectionUtil by its name. Nested objects are read by their own Parcelable classes,
         * which share identityMap. A mismatch in order or type shifts every later read and
         * produces wrong values or an exception.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ProductDetails {
            // Scratch variables for the nullable values read below; totalStock is reused for both
            // _totalStockAvailable and _totalStock.
            var nullableBoolean: Boolean?
            var list: ArrayList<String?>?
            var size7: Int
            var totalStock: Long?
            var nullableBoolean2: Boolean?

            val parcelInt = parcel.readInt()
            // The leading int is the key the writer gave this object; if the map already knows it,
            // the object was read earlier in this parcel and must not be built again.
            if (identityMap.containsKey(parcelInt)){
                // A key that is reserved but holds no instance belongs to an object still being
                // built whose construction depends on itself, so reading cannot go on and an
                // exception is thrown.
                return if (identityMap.isReserved(parcelInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // The object was read earlier in this parcel, so the same instance is
                    // returned; shared references stay shared after reading.
                    identityMap.get(parcelInt) as ProductDetails
                }
            }
            // Reserves the next key and puts the empty instance under it before any field is read,
            // so that a nested reference back to this object finds the partly built instance
            // instead of recursing forever.
            val entityId = identityMap.reserve()
            val productDetails = ProductDetails()
            identityMap.put(entityId, productDetails)
            // Nullable Boolean format is a marker int, with -1 meaning null, followed by a second
            // int only when the value is present, where 1 means true. For example, the ints (1, 1)
            // give true, (1, 0) give false and a lone -1 gives null.
            var size = parcel.readInt()
            if (size < 0) {
                nullableBoolean = null
            } else {
                nullableBoolean = parcel.readInt() == 0x1
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_isRetailsPriceAverage", nullableBoolean)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_name", parcel.readString())
            // Nested prices, discounts and similar objects are read by their own Parcelable
            // classes; each one starts with its own identity key, so a price object shared by
            // several fields comes back as one instance.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_salesPrice", `ProductPrice$$Parcelable`.read(parcel, identityMap))
            // List format is a size int, with -1 meaning null, followed by that many elements. For
            // example, an empty list is stored as 0 and is read back as an empty ArrayList, while
            // a null list is stored as -1 and stays null.
            size = parcel.readInt()
            val list1: ArrayList<Variant>?
            if (size < 0) {
                list1 = null
            } else {
                list1 = ArrayList<Variant>(size)
                var size1 = 0
                while (size1 < size){
                    list1.add(`Variant$$Parcelable`.read(parcel, identityMap))
                    size1++
                }
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_variants", list1)
            val size2 = parcel.readInt()
            val list2: ArrayList<Style>?
            if (size2 < 0) {
                list2 = null
            } else {
                list2 = ArrayList<Style>(size2)
                var size3 = 0
                while (size3 < size2){
                    list2.add(`Style$$Parcelable`.read(parcel, identityMap))
                    size3++
                }
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_styles", list2)
            val size4 = parcel.readInt()
            val list3: ArrayList<Variant>?
            if (size4 < 0) {
                list3 = null
            } else {
                list3 = ArrayList<Variant>(size4)
                var size5 = 0
                while (size5 < size4){
                    list3.add(`Variant$$Parcelable`.read(parcel, identityMap))
                    size5++
                }
            }
            // selectedVariants uses the same Variant reader as _variants, so a Variant that
            // appears in both lists is written once and read back as the same object in both.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "selectedVariants", list3)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_discount", `Discount$$Parcelable`.read(parcel, identityMap))
            val size6 = parcel.readInt()
            if (size6 < 0) {
                list = null
            } else {
                list = ArrayList<String?>(size6)
                size7 = 0
                while (size7 < size6){
                    list.add(parcel.readString())
                    ++size7
                }
            }
            // String lists store each element with writeString, which keeps null entries, so a
            // list read back may contain nulls.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "householdConditions", list)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_detailsHtml", parcel.readString())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_shippingData", `ShippingOptionsModel$$Parcelable`.read(parcel, identityMap))
            // Nullable Long format is a marker int, with -1 meaning null, followed by the long
            // itself when present; for example, a stock of 42 is stored as the int 1 and then the
            // long 42.
            if (parcel.readInt() < 0) {
                totalStock = null
            } else {
                totalStock = parcel.readLong()
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_totalStockAvailable", totalStock)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_detailsInfo", `DetailsInfo$$Parcelable`.read(parcel, identityMap))
            // These two fields travel through Java serialization instead of Parceler, so their
            // classes must stay Serializable and compatible with data already written.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_basePrice", parcel.readSerializable() as BasePrice?)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_retailPriceSource", parcel.readSerializable() as RetailPriceSource?)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_energyEfficiency", `EnergyEfficiency$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "id", parcel.readString())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_images", `Images$$Parcelable`.read(parcel, identityMap))
            // isFavourite is stored as a single int with no null marker, and only the value 1
            // reads as true; any other int gives false.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "isFavourite", parcel.readInt() == 0x1)
            // productType is set through its property, not through reflection, and is read as a
            // plain int because write stores it without a marker.
            productDetails.productType = parcel.readInt()
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_rangeDate", `RangeDate$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_merchant", `Merchant$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_campaign", `Campaign$$Parcelable`.read(parcel, identityMap))
            // Nullable Int format: the first readInt is the marker and the second, read only when
            // the marker is not negative, is the value; for example, the ints (1, 7) give 7 and a
            // lone -1 gives null.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_supProdId", if (parcel.readInt() < 0) null else parcel.readInt())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_subCategoryName", parcel.readString())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_maxSalesPrice", `ProductPrice$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_type", parcel.readString())
            val size8 = parcel.readInt()
            val list4: ArrayList<ProductCareSymbol?>?
            if (size8 < 0) {
                list4 = null
            } else {
                list4 = ArrayList<ProductCareSymbol?>(size8)
                var index = 0
                while (index < size8){
                    list4.add(`ProductCareSymbol$$Parcelable`.read(parcel, identityMap))
                    ++index
                }
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_listProductCareSymbol", list4)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "selectedVariantId", parcel.readString())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_shipping", `Shipping$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_retailPrice", `ProductPrice$$Parcelable`.read(parcel, identityMap))
            // Same single-int format as isFavourite, with no null marker.
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_isTopPrice", parcel.readInt() == 0x1)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_seller", `Seller$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "condition", parcel.readString())
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_minSalesPrice", `ProductPrice$$Parcelable`.read(parcel, identityMap))
            if (parcel.readInt() < 0) {
                totalStock = null
            } else {
                totalStock = parcel.readLong()
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_totalStock", totalStock)
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_brand", `Brand$$Parcelable`.read(parcel, identityMap))
            // _secondHand uses the same marker format as _isRetailsPriceAverage, so it can be
            // null, true or false.
            if (parcel.readInt() < 0) {
                nullableBoolean2 = null
            } else {
                nullableBoolean2 = parcel.readInt() == 0x1
            }
            InjectionUtil.setField(ProductDetails::class.java, productDetails, "_secondHand", nullableBoolean2)
            // These last fields are looked up on ApiError and on the Error class instead of
            // ProductDetails, because InjectionUtil reaches a field through the class that
            // declares it; productDetails is used as the target object for those classes.
            InjectionUtil.setField(ApiError::class.java, productDetails, "error", `Error$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, productDetails, "code", parcel.readString())
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, productDetails, "message", parcel.readString())
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, productDetails, "internalCode", parcel.readString())
            // status is read as a plain int with no null marker, matching the way write stores it.
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, productDetails, "status", parcel.readInt())
            // Stores the finished instance under the key read at the start, so later references to
            // that key in this parcel resolve to it.
            identityMap.put(parcelInt, productDetails)
            return productDetails
        }

        /**
         * Writes productDetails1 to the parcel in the fixed order that read expects. It starts
         * with an identity key, then stores each field using one of these formats: a marker
         * followed by the value for nullable numbers and Booleans, a size followed by the elements
         * for lists, writeString for strings, and the nested Parcelable class's write for nested
         * objects. identityMap and flags are passed on to every nested write.
         */
        @JvmStatic
        fun write(productDetails1: ProductDetails?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for an object not yet written; any other value means this exact
            // instance is already in the parcel.
            val varId = identityMap.getKey(productDetails1)
            if (varId != -1) {
                // Writes only the existing key; read sees a known key and returns the instance it
                // built earlier instead of reading fields.
                parcel.writeInt(varId)
                return
            }
            // put gives the new object its key, and that key goes first, so read can register the
            // instance under it before reading any field.
            parcel.writeInt(identityMap.put(productDetails1))
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_isRetailsPriceAverage") == null) {
                parcel.writeInt(-1)
            } else {
                // The marker 1 means a value follows; read treats any marker that is not negative
                // as present.
                parcel.writeInt(1)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_isRetailsPriceAverage") as Boolean) 0x1 else 0x0)
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_name") as String?)
            `ProductPrice$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_salesPrice") as ProductPrice, parcel, flags, identityMap)
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_variants") == null) {
                parcel.writeInt(-1)
            } else {
                // The size is written before the elements so read knows how many nested records to
                // consume; each element goes through Variant's own write, which uses identityMap
                // so repeated variants are written once.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_variants") as List<Variant?>).size)
                for (item3 in InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_variants") as List<Variant?>) {
                    `Variant$$Parcelable`.write(item3, parcel, flags, identityMap)
                }
            }
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_styles") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_styles") as List<Style?>).size)
                for (item4 in InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_styles") as List<Style?>) {
                    `Style$$Parcelable`.write(item4, parcel, flags, identityMap)
                }
            }
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "selectedVariants") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "selectedVariants") as List<Variant?>).size)
                for (item4 in InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "selectedVariants") as List<Variant?>) {
                    `Variant$$Parcelable`.write(item4, parcel, flags, identityMap)
                }
            }
            // Nested writers get the same identityMap, so an object reachable through several
            // fields is written in full only once across the whole graph.
            `Discount$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_discount") as Discount?, parcel, flags, identityMap)
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "householdConditions") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "householdConditions") as List<String?>).size)
                for (item1 in InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "householdConditions") as List<String?>) {
                    // writeString keeps null entries, so a null element in householdConditions
                    // survives the round trip.
                    parcel.writeString(item1)
                }
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_detailsHtml") as String?)
            `ShippingOptionsModel$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_shippingData") as ShippingOptionsModel, parcel, flags, identityMap)
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_totalStockAvailable") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_totalStockAvailable") as Long)
            }
            `DetailsInfo$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_detailsInfo") as DetailsInfo?, parcel, flags, identityMap)
            // Serializable values go through Java serialization inside the parcel; the matching
            // reads cast them back to BasePrice and RetailPriceSource.
            parcel.writeSerializable(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_basePrice") as Serializable?)
            parcel.writeSerializable(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_retailPriceSource") as Serializable?)
            `EnergyEfficiency$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_energyEfficiency") as EnergyEfficiency, parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "id") as String?)
            `Images$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_images") as Images?, parcel, flags, identityMap)
            // Non-null Booleans are stored as one int, 1 for true and 0 for false, with no marker.
            parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "isFavourite") as Boolean) 0x1 else 0x0)
            // productType is read through its property and stored as a plain int, matching the
            // direct property assignment in read.
            parcel.writeInt(productDetails1!!.productType)
            `RangeDate$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_rangeDate") as RangeDate?, parcel, flags, identityMap)
            `Merchant$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_merchant") as Merchant?, parcel, flags, identityMap)
            `Campaign$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_campaign") as Campaign?, parcel, flags, identityMap)
            // _supProdId uses the marker format: -1 alone for null, or 1 followed by the value.
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_supProdId") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_supProdId") as Int)
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_subCategoryName") as String?)
            `ProductPrice$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_maxSalesPrice") as ProductPrice, parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_type") as String?)
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_listProductCareSymbol") == null) {
                parcel.writeInt(-1)
            } else {
                // _listProductCareSymbol is cast to ArrayList here rather than List; read builds
                // an ArrayList for it as well.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_listProductCareSymbol") as ArrayList<ProductCareSymbol?>).size)
                for (item2 in InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_listProductCareSymbol") as ArrayList<ProductCareSymbol?>) {
                    `ProductCareSymbol$$Parcelable`.write(item2, parcel, flags, identityMap)
                }
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "selectedVariantId") as String?)
            `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_shipping") as Shipping?, parcel, flags, identityMap)
            `ProductPrice$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_retailPrice") as ProductPrice, parcel, flags, identityMap)
            // _isTopPrice is stored as one int with no marker, like isFavourite.
            parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_isTopPrice") as Boolean) 0x1 else 0x0)
            `Seller$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_seller") as Seller, parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "condition") as String?)
            `ProductPrice$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_minSalesPrice") as ProductPrice, parcel, flags, identityMap)
            // Same marker-then-long format as _totalStockAvailable; read reuses one scratch
            // variable for both values.
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_totalStock") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_totalStock") as Long)
            }
            `Brand$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_brand") as Brand?, parcel, flags, identityMap)
            // Stored with a marker and then a 1 or 0 int, so null, true and false all survive the
            // round trip.
            if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_secondHand") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, ProductDetails::class.java, productDetails1, "_secondHand") as Boolean) 0x1 else 0x0)
            }
            // Writes the fields declared on ApiError and on Error last, in the same order read
            // restores them: error, code, message, internalCode and then status.
            `Error$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ApiError::class.java, productDetails1, "error") as de.alrolia.shop.model.response.error.Error?, parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, productDetails1, "code") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, productDetails1, "message") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, productDetails1, "internalCode") as String?)
            // status is written as a plain int with no null marker, so read always restores a
            // number for it.
            parcel.writeInt(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, productDetails1, "status") as Int)
        }
    }

}
