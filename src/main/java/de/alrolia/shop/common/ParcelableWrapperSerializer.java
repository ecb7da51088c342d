/*
 * Serializes any object Parceler can handle by writing Parcels.wrap(object) as a Parcelable and
 * reading it back through Parcels.unwrap. This class's loader is used to rebuild the wrapper.
 */
package de.alrolia.shop.common;

import android.os.Parcel;

import org.parceler.Parcels;
import parcelserializers.ParcelSerializer;

public final class ParcelableWrapperSerializer extends ParcelSerializer {
  public ParcelableWrapperSerializer() {
    super(14);
  }

  @Override
  public Object read(Parcel parcel) {
    return Parcels.unwrap(parcel.readParcelable(ParcelableWrapperSerializer.class.getClassLoader()));
  }

  @Override
  public void write(Object object, Parcel parcel) {
    parcel.writeParcelable(Parcels.wrap(object), 0);
  }
}
