/*
 * Parcels the start page Data with its four lists. Each list is written as a size int followed by
 * its elements, with -1 in place of the size for a null list, and read rebuilds either an
 * ArrayList of that size or null. Headlines, items and products go through their wrappers' static
 * read and write, which share one IdentityCollection, while sliders use Java serialization. Both
 * sides handle the lists in the fixed order headlines, sliders, items, products.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.`Product$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Data$$Parcelable`(private val data: Data?) : Parcelable, ParcelWrapper<Data?> {
  
  override fun getParcel(): Data? = data
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(data, parcel, flags, IdentityCollection())
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`Data$$Parcelable`> = object : Parcelable.Creator<`Data$$Parcelable`> {
      
      override fun createFromParcel(parcel: Parcel): `Data$$Parcelable` {
        return `Data$$Parcelable`(read(parcel, IdentityCollection()))
      }
      
      override fun newArray(size: Int): Array<`Data$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }
    
    /**
     * Reads one Data in the layout that write produces: the identity, then each list. A known
     * identity yields the earlier instance without reading any lists, because write emitted only
     * the identity for it.
     */
    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): Data? {
      val identity = parcel.readInt()
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(identity)
      }
      // A reserved slot marks the instance as in progress while its fields are read
      val reservation = identityMap.reserve()
      val result = Data()
      identityMap.put(reservation, result)
      // A negative size stands for a null list
      val headlineCount = parcel.readInt()
      val headlines: java.util.ArrayList<Headline?>?
      if (headlineCount < 0) {
        headlines = null
      } else {
        headlines = java.util.ArrayList(headlineCount)
        for (index in 0 until headlineCount) {
          headlines.add(`Headline$$Parcelable`.read(parcel, identityMap))
        }
      }
      // Set by reflection because headlines is a val.
      InjectionUtil.setField(Data::class.java, result, "headlines", headlines)
      val sliderCount = parcel.readInt()
      val sliders: java.util.ArrayList<Slider?>?
      if (sliderCount < 0) {
        sliders = null
      } else {
        sliders = java.util.ArrayList(sliderCount)
        for (index in 0 until sliderCount) {
          // Each slider is read with readSerializable to match writeSerializable in write, so
          // every element must be Serializable.
          sliders.add(parcel.readSerializable() as Slider?)
        }
      }
      InjectionUtil.setField(Data::class.java, result, "sliders", sliders)
      // Items follow sliders exactly as write emits them; swapping two blocks would misread every
      // int after them.
      val itemCount = parcel.readInt()
      val items: java.util.ArrayList<Item?>?
      if (itemCount < 0) {
        items = null
      } else {
        items = java.util.ArrayList(itemCount)
        for (index in 0 until itemCount) {
          items.add(`Item$$Parcelable`.read(parcel, identityMap))
        }
      }
      InjectionUtil.setField(Data::class.java, result, "items", items)
      val productCount = parcel.readInt()
      val products: java.util.ArrayList<Product?>?
      if (productCount < 0) {
        products = null
      } else {
        products = java.util.ArrayList(productCount)
        for (index in 0 until productCount) {
          products.add(`Product$$Parcelable`.read(parcel, identityMap))
        }
      }
      InjectionUtil.setField(Data::class.java, result, "products", products)
      identityMap.put(identity, result)
      return result
    }
    
    /**
     * For a Data already in identityMap, only its identity is written. For a new one, each list is
     * written as its size and then its elements. The value -1 marks a null list and must stay
     * distinct from 0, which read turns into an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun write(
      target: Data?,
      parcel: Parcel,
      parcelableFlags: Int,
      identityMap: IdentityCollection
    ) {
      val existingIdentity = identityMap.getKey(target)
      if (existingIdentity != -1) {
        parcel.writeInt(existingIdentity)
      } else {
        parcel.writeInt(identityMap.put(target))
        if (InjectionUtil.getField(Any::class.java, Data::class.java, target, "headlines") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt((InjectionUtil.getField(Any::class.java, Data::class.java, target, "headlines") as List<*>).size)
          for (headline in InjectionUtil.getField(Any::class.java, Data::class.java, target, "headlines") as List<Headline>) {
            `Headline$$Parcelable`.write(headline, parcel, parcelableFlags, identityMap)
          }
        }
        if (InjectionUtil.getField(Any::class.java, Data::class.java, target, "sliders") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt((InjectionUtil.getField(Any::class.java, Data::class.java, target, "sliders") as List<*>).size)
          for (slider in InjectionUtil.getField(Any::class.java, Data::class.java, target, "sliders") as List<Slider?>) {
            parcel.writeSerializable(slider)
          }
        }
        if (InjectionUtil.getField(Any::class.java, Data::class.java, target, "items") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt((InjectionUtil.getField(Any::class.java, Data::class.java, target, "items") as List<*>).size)
          for (item in InjectionUtil.getField(Any::class.java, Data::class.java, target, "items") as List<Item>) {
            `Item$$Parcelable`.write(item, parcel, parcelableFlags, identityMap)
          }
        }
        // Products come last, after items, in the order read consumes them.
        if (InjectionUtil.getField(Any::class.java, Data::class.java, target, "products") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt((InjectionUtil.getField(Any::class.java, Data::class.java, target, "products") as List<*>).size)
          for (product in InjectionUtil.getField(Any::class.java, Data::class.java, target, "products") as List<Product>) {
            `Product$$Parcelable`.write(product, parcel, parcelableFlags, identityMap)
          }
        }
      }
    }
  }
}
