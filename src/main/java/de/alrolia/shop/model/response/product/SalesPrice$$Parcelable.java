package de.alrolia.shop.model.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout for a new instance: the identity int, then an amount marker int, then the double
 * only when the marker is 1, then the currency string. An instance written before is only its
 * identity int.
 */
public class SalesPrice$$Parcelable implements Parcelable, ParcelWrapper<SalesPrice> {
/**
	 * CREATOR for use by the Parcelable system
	 */
	public static final Parcelable.Creator<SalesPrice$$Parcelable> CREATOR = new Parcelable.Creator<SalesPrice$$Parcelable>() {
		public SalesPrice$$Parcelable createFromParcel(Parcel parcel) {
			return new SalesPrice$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public SalesPrice$$Parcelable[] newArray(int size) {
			return new SalesPrice$$Parcelable[size];
		}
	};

	private SalesPrice salesPrice$$0;

	public SalesPrice$$Parcelable(SalesPrice salesPrice$$2) {
		salesPrice$$0 = salesPrice$$2;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Write the wrapped instance to a {@link Parcel} using a fresh identity map.
	 * @param parcel the target parcel to write to
	 * @param flags the flags requested by {@link #writeToParcel}
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		write(salesPrice$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * Write this instance to a {@link Parcel} given a unique map of identifiers.  If the
	 * instance was already written to the map, its ID will be used to write it to the parcel
	 * again.  This is used to allow recursion in a parcelable structure.
	 * @param salesPrice the instance of the real type to write
	 * @param parcel the target parcel to write to
	 * @param flags the flags requested by {@link #writeToParcel}
	 * @param identityMap unique map of identifiers to the instances already encountered.
	 */
	public static void write(SalesPrice salesPrice, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(salesPrice);
		if (identity == -1) {
			parcel.writeInt(identityMap.put(salesPrice));
			// -1 marks a null amount, so the Double comes back as null instead of 0.
			if (InjectionUtil.getField(Object.class, SalesPrice.class, salesPrice, "amount") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeDouble((Double) InjectionUtil.getField(Object.class, SalesPrice.class, salesPrice, "amount"));
			}
			// writeString accepts null, so a missing currency needs no marker.
			parcel.writeString((String) InjectionUtil.getField(Object.class, SalesPrice.class, salesPrice, "currency"));
		} else {
			parcel.writeInt(identity);
		}
	}

	/**
	 * Read the instance out from a {@link Parcel} given an id which represents the instance's
	 * position in the identity map.  This is used to ensure recursive structures
	 * properly reunite in the output parcelable graph.
	 * @param parcel the parcel to read from
	 * @param identityMap the identity map to read from
	 * @return the read instance, fully hydrated
	 */
	public static SalesPrice read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SalesPrice) identityMap.get(identity);
		}

		int identity$$3 = identityMap.reserve();
		// Fields are read in the same order write emits them. Reordering either side shifts every
		// later value.
		SalesPrice salesPrice = new SalesPrice();

		identityMap.put(identity$$3, salesPrice);
		Double amount = null;
		// Any non-negative marker means a double follows. This must stay in step with the -1 and 1
		// markers written above.
		if (parcel.readInt() >= 0) {
			amount = parcel.readDouble();
		}
		InjectionUtil.setField(SalesPrice.class, salesPrice, "amount", amount);
		InjectionUtil.setField(SalesPrice.class, salesPrice, "currency", parcel.readString());
		identityMap.put(identity, salesPrice);
		return salesPrice;
	}

	/**
	 * Returns the wrapped {@link SalesPrice} instance.
	 * @return the current instance
	 */
	public SalesPrice getParcel() {
		return salesPrice$$0;
	}
}
