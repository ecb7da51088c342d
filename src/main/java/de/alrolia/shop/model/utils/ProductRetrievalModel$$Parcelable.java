package de.alrolia.shop.model.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout for a new instance: the identity int, productApiKey, productApiValue, then the
 * extras count followed by that many key and value strings. The count is -1 when extras is null.
 * read must consume fields in exactly this order.
 */
public class ProductRetrievalModel$$Parcelable implements Parcelable, ParcelWrapper<ProductRetrievalModel> {
/**
	 * CREATOR for use by the Parcelable system
	 */
	public static final Parcelable.Creator<ProductRetrievalModel$$Parcelable> CREATOR = new Parcelable.Creator<ProductRetrievalModel$$Parcelable>() {
		public ProductRetrievalModel$$Parcelable createFromParcel(Parcel parcel) {
			return new ProductRetrievalModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		public ProductRetrievalModel$$Parcelable[] newArray(int size) {
			return new ProductRetrievalModel$$Parcelable[size];
		}
	};

	private ProductRetrievalModel productRetrievalModel$$0;

	public ProductRetrievalModel$$Parcelable(ProductRetrievalModel productRetrievalModel$$2) {
		productRetrievalModel$$0 = productRetrievalModel$$2;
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
		write(productRetrievalModel$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * Write this instance to a {@link Parcel} given a unique map of identifiers.  If the
	 * instance was already written to the map, its ID will be used to write it to the parcel
	 * again.  This is used to allow recursion in a parcelable structure.
	 * @param productRetrievalModel the instance of the real type to write
	 * @param parcel the target parcel to write to
	 * @param flags the flags requested by {@link #writeToParcel}
	 * @param identityMap unique map of identifiers to the instances already encountered.
	 */
	public static void write(ProductRetrievalModel productRetrievalModel, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		int identity = identityMap.getKey(productRetrievalModel);
		if (identity == -1) {
			parcel.writeInt(identityMap.put(productRetrievalModel));
			parcel.writeString((String) org.parceler.InjectionUtil.getField(Object.class, ProductRetrievalModel.class, productRetrievalModel, "productApiKey"));
			parcel.writeString((String) org.parceler.InjectionUtil.getField(Object.class, ProductRetrievalModel.class, productRetrievalModel, "productApiValue"));
			// -1 separates a null extras map from an empty one, which is written as 0 with no
			// pairs.
			if (org.parceler.InjectionUtil.getField(Object.class, ProductRetrievalModel.class, productRetrievalModel, "extras") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(((Map<?, ?>) org.parceler.InjectionUtil.getField(Object.class, ProductRetrievalModel.class, productRetrievalModel, "extras")).size());
				for (Map.Entry<?, ?> entry$$1 : ((Map<?, ?>) org.parceler.InjectionUtil.getField(Object.class, ProductRetrievalModel.class, productRetrievalModel, "extras")).entrySet()) {
					parcel.writeString((String) entry$$1.getKey());
					parcel.writeString((String) entry$$1.getValue());
				}
			}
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
	public static ProductRetrievalModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ProductRetrievalModel) identityMap.get(identity);
		}

		int identity$$3 = identityMap.reserve();
		// Key and value go through the constructor, so they must be read before the instance
		// exists. Extras are set afterwards.
		String productApiKey = parcel.readString();
		String productApiValue = parcel.readString();
		ProductRetrievalModel productRetrievalModel = new ProductRetrievalModel(productApiKey, productApiValue);

		identityMap.put(identity$$3, productRetrievalModel);
		// A -1 count leaves extras null on the restored instance.
		Map<String, String> map$$1 = null;
		int size$$2 = parcel.readInt();
		if (size$$2 >= 0) {
			if (size$$2 < 0) {
				throw new ParcelerRuntimeException("Expected size must be non-negative");
			}
			// Sizes the map so that size entries fit under the default 0.75 load factor without
			// rehashing. A size of 2 gives 3, and 6 gives 9 (6 / 0.75 + 1). From 2^30 upward the
			// capacity is Integer.MAX_VALUE.
			map$$1 = new HashMap<String, String>(size$$2 < 3 ? size$$2 +1 : size$$2 < 1073741824 ? (int) ((float) size$$2/0.75f + 1.0f) : Integer.MAX_VALUE);
			for (int i$$2 = 0; i$$2<size$$2; i$$2++) {
				String key$$2 = null;
				String value$$2 = null;
				key$$2 = parcel.readString();
				value$$2 = parcel.readString();
				// A repeated key keeps the last value read.
				map$$1.put(key$$2, value$$2);
			}
		}
		org.parceler.InjectionUtil.setField(ProductRetrievalModel.class, productRetrievalModel, "extras", map$$1);
		identityMap.put(identity, productRetrievalModel);
		return productRetrievalModel;
	}

	/**
	 * Returns the wrapped {@link ProductRetrievalModel} instance.
	 * @return the current instance
	 */
	public ProductRetrievalModel getParcel() {
		return productRetrievalModel$$0;
	}
}
