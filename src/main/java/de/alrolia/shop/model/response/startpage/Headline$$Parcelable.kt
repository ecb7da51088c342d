/*
 * Moves a Headline through an Android Parcel and back. writeToParcel and CREATOR each start a
 * fresh IdentityCollection for the static write and read. The Headline's fields are declared on
 * several classes of its hierarchy, so each one is reached through InjectionUtil on its declaring
 * class, except type, which is set and read as a property. The layout is identity, endDate, name,
 * id, type, startDate, data, the nested error, code, message, internalCode and status, and read
 * consumes it in exactly that order.
 */
package de.alrolia.shop.model.response.startpage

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

class `Headline$$Parcelable`(private val headline: Headline?) : Parcelable, ParcelWrapper<Headline?> {
  
  override fun getParcel(): Headline? = headline
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(headline, parcel, flags, IdentityCollection())
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`Headline$$Parcelable`> = object : Parcelable.Creator<`Headline$$Parcelable`> {
      
      override fun createFromParcel(parcel: Parcel): `Headline$$Parcelable` {
        return `Headline$$Parcelable`(read(parcel, IdentityCollection()))
      }
      
      override fun newArray(size: Int): Array<`Headline$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }
    
    /**
     * Returns the instance already built for a known identity, and throws if that identity is only
     * reserved. Otherwise a blank Headline is created and filled field by field in the write
     * order.
     */
    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): Headline? {
      val identity = parcel.readInt()
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(identity)
      }
      // A reserved slot marks the instance as in progress while its fields are read
      val reservation = identityMap.reserve()
      val result = Headline()
      identityMap.put(reservation, result)
      InjectionUtil.setField(StartPageContentSummary::class.java, result, "endDate", parcel.readString())
      InjectionUtil.setField(StartPageContentSummary::class.java, result, "name", parcel.readString())
      InjectionUtil.setField(StartPageContentSummary::class.java, result, "id", parcel.readString())
      // A null string for type becomes an empty string, so type is never null after reading.
      result.type = parcel.readString().orEmpty()
      InjectionUtil.setField(StartPageContentSummary::class.java, result, "startDate", parcel.readString())
      // ParcelableWrapperSerializer handles data here, and its read must take back exactly what
      // its write put into this slot.
      InjectionUtil.setField(ApiResponse::class.java, result, "data", ParcelableWrapperSerializer().read(parcel))
      // The nested Error is read with this same identityMap, so the identities inside it match the
      // ones its write assigned.
      InjectionUtil.setField(ApiError::class.java, result, "error", `Error$$Parcelable`.read(parcel, identityMap))
      InjectionUtil.setField(Error::class.java, result, "code", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "message", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "internalCode", parcel.readString())
      InjectionUtil.setField(Error::class.java, result, "status", parcel.readInt())
      identityMap.put(identity, result)
      return result
    }
    
    /**
     * Writes only the identity for a Headline already in identityMap. Otherwise put assigns the
     * next identity, which goes before every field so that read can register the object before
     * filling it.
     */
    @JvmStatic
    fun write(
      target: Headline?,
      parcel: Parcel,
      parcelableFlags: Int,
      identityMap: IdentityCollection
    ) {
      val existingIdentity = identityMap.getKey(target)
      if (existingIdentity != -1) {
        parcel.writeInt(existingIdentity)
      } else {
        parcel.writeInt(identityMap.put(target))
        parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "endDate") as String?)
        parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "name") as String?)
        parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "id") as String?)
        // type is read through its property here, matching the direct assignment in read.
        parcel.writeString(target!!.type)
        parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "startDate") as String?)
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
