/*
 * Writes a FilterResponse into a Parcel and reads it back, using the same scheme as the other
 * wrappers: one identity int, then the fields only for an object not yet seen in this payload. The
 * fields are pagination, data, error, code, message, internalCode and status. Each is looked up or
 * set through InjectionUtil against the class named in that call. Pagination goes through Java
 * serialization, data through a ParcelableWrapperSerializer, error through Error$$Parcelable
 * sharing the identity map, and the rest as plain strings and an int. read must consume them in
 * the same order write produced them.
 */
package de.alrolia.shop.model.response.filter;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.common.ParcelableWrapperSerializer;
import de.alrolia.shop.model.response.common.ApiPagination;
import de.alrolia.shop.model.response.common.ApiPaginationResponse;
import de.alrolia.shop.model.response.common.ApiResponse;
import de.alrolia.shop.model.response.error.ApiError;
import de.alrolia.shop.model.response.error.Error$$Parcelable;

import java.io.Serializable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FilterResponse$$Parcelable
        implements Parcelable, ParcelWrapper<FilterResponse> {
    /**
     * The wrapped response, set by the constructor and returned by getParcel.
     */
    private FilterResponse filterResponse;

    /**
     * Each unparcel starts from a fresh IdentityCollection, matching the fresh one writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<FilterResponse$$Parcelable> CREATOR = new Parcelable.Creator<FilterResponse$$Parcelable>() {
        public FilterResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterResponse$$Parcelable(FilterResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FilterResponse$$Parcelable[] newArray(int size) {
            return new FilterResponse$$Parcelable[size];
        }
    };

    public FilterResponse$$Parcelable(FilterResponse filterResponse) {
        this.filterResponse = filterResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeat occurrence writes only its id; a new one writes its id and then every field.
     */
    public static void write(FilterResponse filterResponse, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(filterResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(filterResponse));
            // Pagination goes through Java serialization, so its value must be Serializable; read
            // casts it back to ApiPagination.
            parcel.writeSerializable((Serializable) InjectionUtil.getField(Object.class, ApiPaginationResponse.class, filterResponse, "pagination"));
            // A new ParcelableWrapperSerializer writes the data list; read uses a matching new
            // instance in the same position.
            new ParcelableWrapperSerializer().write(InjectionUtil.getField(Object.class, ApiResponse.class, filterResponse, "data"), parcel);
            // The nested error object shares identityMap, so an error reachable twice is written
            // once.
            Error$$Parcelable.write((de.alrolia.shop.model.response.error.Error) InjectionUtil.getField(Object.class, ApiError.class, filterResponse, "error"), parcel, i, identityMap);
            parcel.writeString((String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, filterResponse, "code"));
            parcel.writeString((String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, filterResponse, "message"));
            parcel.writeString((String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, filterResponse, "internalCode"));
            parcel.writeInt((Integer) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, filterResponse, "status"));
        }
    }

    public static FilterResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        FilterResponse filterResponse;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterResponse) identityMap.get(identity);
        } else {
            // The empty instance is stored under a reserved key before any field is read, so
            // nested reads that meet its id get this reference.
            int key = identityMap.reserve();
            filterResponse = new FilterResponse();
            identityMap.put(key, filterResponse);
            // Fields are read in the order write produced them: pagination, data, error, the three
            // strings, then status.
            InjectionUtil.setField(ApiPaginationResponse.class, filterResponse, "pagination", (ApiPagination) parcel.readSerializable());
            InjectionUtil.setField(ApiResponse.class, filterResponse, "data", new ParcelableWrapperSerializer().read(parcel));
            InjectionUtil.setField(ApiError.class, filterResponse, "error", Error$$Parcelable.read(parcel, identityMap));
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, filterResponse, "code", parcel.readString());
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, filterResponse, "message", parcel.readString());
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, filterResponse, "internalCode", parcel.readString());
            InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, filterResponse, "status", parcel.readInt());
            // Maps the parcel's id to the finished response for later references to the same id.
            identityMap.put(identity, filterResponse);
        }
        return filterResponse;
    }

    @Override
    public FilterResponse getParcel() {
        return filterResponse;
    }
}
