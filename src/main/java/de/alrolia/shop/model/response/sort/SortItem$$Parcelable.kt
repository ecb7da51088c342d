/*
 * Wraps a SortItem so it can travel through an Android Parcel and be rebuilt by CREATOR.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection and pass it to the
 * static write and read, which other parcelables holding a SortItem can also call with their own
 * map. The parcel carries only values and no field names, so write and read must walk the fields
 * in the same order: name, id, data, the nested error, then code, message, internalCode and
 * status.
 */
package de.alrolia.shop.model.response.sort

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.common.ParcelableWrapperSerializer
import de.alrolia.shop.model.response.common.ApiResponse
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.error.Error
import de.alrolia.shop.model.response.error.`Error$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SortItem$$Parcelable`(private val sortItem: SortItem?) : Parcelable, ParcelWrapper<SortItem?> {
  
  override fun getParcel(): SortItem? = sortItem
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(sortItem, parcel, flags, IdentityCollection())
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`SortItem$$Parcelable`> = object : Parcelable.Creator<`SortItem$$Parcelable`> {
      
      override fun createFromParcel(parcel: Parcel): `SortItem$$Parcelable` {
        return `SortItem$$Parcelable`(read(parcel, IdentityCollection()))
      }
      
      override fun newArray(size: Int): Array<`SortItem$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }
    
    /**
     * Reads the identity int first. An identity already in the map returns the instance built
     * earlier, so a SortItem written twice in one parcel comes back as one object. An identity
     * that is still only reserved means that instance is not finished, and reading stops with an
     * exception.
     */
    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): SortItem? {
      val identity = parcel.readInt()
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(identity)
      }
      // A reserved slot marks the instance as in progress while its fields are read
      val reservation = identityMap.reserve()
      val result = SortItem()
      identityMap.put(reservation, result)
      InjectionUtil.setField(SortItem::class.java, result, "name", parcel.readString())
      InjectionUtil.setField(SortItem::class.java, result, "id", parcel.readString())
      InjectionUtil.setField(ApiResponse::class.java, result, "data", ParcelableWrapperSerializer().read(parcel))
      // The nested Error is read with this same identityMap, so the identities inside it line up
      // with the ones its write assigned.
      InjectionUtil.setField(ApiError::class.java, result, "error", `Error$$Parcelable`.read(parcel, identityMap))
      InjectionUtil.setField(Error::class.java, result, "code", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "message", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "internalCode", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "status", parcel.readInt())
      identityMap.put(identity, result)
      return result
    }
    
    /**
     * An object already in identityMap is written as its identity alone, so any later occurrence
     * costs one int. Otherwise put assigns a new identity, which is written before every field so
     * that read sees it first.
     */
    @JvmStatic
    fun write(
      target: SortItem?,
      parcel: Parcel,
      parcelableFlags: Int,
      identityMap: IdentityCollection
    ) {
      val existingIdentity = identityMap.getKey(target)
      if (existingIdentity != -1) {
        parcel.writeInt(existingIdentity)
      } else {
        parcel.writeInt(identityMap.put(target))
        parcel.writeString(InjectionUtil.getField(Any::class.java, SortItem::class.java, target, "name") as String?)
        parcel.writeString(InjectionUtil.getField(Any::class.java, SortItem::class.java, target, "id") as String?)
        ParcelableWrapperSerializer().write(InjectionUtil.getField(Any::class.java, ApiResponse::class.java, target, "data"), parcel)
        `Error$$Parcelable`.write(
          InjectionUtil.getField(Any::class.java, ApiError::class.java, target, "error") as Error?,
          parcel, parcelableFlags, identityMap
        )
        parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, target, "code") as String?)
        parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, target, "message") as String?)
        parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, target, "internalCode") as String?)
        parcel.writeInt(InjectionUtil.getField(Any::class.java, Error::class.java, target, "status") as Int)
      }
    }
  }
}
