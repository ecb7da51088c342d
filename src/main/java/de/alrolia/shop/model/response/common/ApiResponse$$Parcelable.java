/*
 * Lets an ApiResponse travel through an Android Parcel by writing and reading its fields in a
 * fixed order, using Parceler's reflective field access. write first emits an identity key; a
 * response not yet seen is followed by its data, nested error, code, message, internalCode and
 * status, while a repeated one is written as the key alone. read mirrors that exact order and uses
 * the shared IdentityCollection to hand back the same instance for a repeated key, so both
 * sequences must change together.
 */
package de.alrolia.shop.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.common.ParcelableWrapperSerializer;
import de.alrolia.shop.model.response.error.ApiError;
import de.alrolia.shop.model.response.error.Error;
import de.alrolia.shop.model.response.error.Error$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import org.parceler.ParcelerRuntimeException;

public class ApiResponse$$Parcelable
implements Parcelable, ParcelWrapper<ApiResponse>
{
  public static final Parcelable.Creator<ApiResponse$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    public ApiResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level unparcel starts a fresh identity map, so instances are shared only within
      // one parcel.
      return new ApiResponse$$Parcelable(ApiResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    public ApiResponse$$Parcelable[] newArray(int size)
    {
      return new ApiResponse$$Parcelable[size];
    }
  };
  private ApiResponse apiResponse;
  
  public ApiResponse$$Parcelable(ApiResponse apiResponse)
  {
    this.apiResponse = apiResponse;
  }
  
  public static ApiResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    if (identityMap.containsKey(id))
    {
      // a reserved but not yet filled id means the object refers to itself while being built
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ApiResponse)identityMap.get(id);
    }
    // The instance is registered under a reserved key before its fields are read, so nested reads
    // that point back to it resolve to this object.
    int reservedId = identityMap.reserve();
    ApiResponse response = new ApiResponse();
    identityMap.put(reservedId, response);
    // The data field is generic, so it goes through the wrapper serializer rather than a typed
    // reader.
    InjectionUtil.setField(ApiResponse.class, response, "data", new ParcelableWrapperSerializer().fromParcel(parcel));
    InjectionUtil.setField(ApiError.class, response, "error", Error$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(Error.class, response, "code", parcel.readString());
    InjectionUtil.setField(Error.class, response, "message", parcel.readString());
    InjectionUtil.setField(Error.class, response, "internalCode", parcel.readString());
    InjectionUtil.setField(Error.class, response, "status", Integer.valueOf(parcel.readInt()));
    // Also maps the key read from the parcel, so later occurrences of that key return this same
    // response.
    identityMap.put(id, response);
    return response;
  }
  
  public static void write(ApiResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A key of -1 means this response has not been written yet in the current parcel.
    int key = identityMap.getKey(response);
    if (key != -1)
    {
      parcel.writeInt(key);
    }
    else
    {
      // put records the response and returns its new key, which read later matches.
      parcel.writeInt(identityMap.put(response));
      new ParcelableWrapperSerializer().toParcel(InjectionUtil.getField(Object.class, ApiResponse.class, response, "data"), parcel);
      Error$$Parcelable.write((Error)InjectionUtil.getField(Object.class, ApiError.class, response, "error"), parcel, flags, identityMap);
      parcel.writeString((String)InjectionUtil.getField(Object.class, Error.class, response, "code"));
      parcel.writeString((String)InjectionUtil.getField(Object.class, Error.class, response, "message"));
      parcel.writeString((String)InjectionUtil.getField(Object.class, Error.class, response, "internalCode"));
      parcel.writeInt((Integer)InjectionUtil.getField(Object.class, Error.class, response, "status"));
    }
  }
  
  public int describeContents()
  {
    // No file descriptors are carried, so no content flags are set.
    return 0;
  }
  
  public ApiResponse getParcel()
  {
    return this.apiResponse;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.apiResponse, parcel, flags, new IdentityCollection());
  }
}
