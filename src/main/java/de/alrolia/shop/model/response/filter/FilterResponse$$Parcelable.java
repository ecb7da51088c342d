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

import lo.a_2;
import lo.b_2;
import lo.d_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is pagination, data, error, code, message, internalCode, status. read must follow it
 * exactly.
 */
public class FilterResponse$$Parcelable
        implements Parcelable, d_2<FilterResponse> {
    private FilterResponse filterResponse;

    public static final Parcelable.Creator<FilterResponse$$Parcelable> CREATOR = new Parcelable.Creator<FilterResponse$$Parcelable>() {
        public FilterResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterResponse$$Parcelable(FilterResponse$$Parcelable.read(parcel, new a_2()));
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
        write(filterResponse, parcel, flags, new a_2());
    }

    public static void write(FilterResponse filterResponse, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.c(filterResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(filterResponse));
            // pagination goes through Java serialization, and read casts it back to ApiPagination.
            parcel.writeSerializable((Serializable) b_2.a(ApiPaginationResponse.class, filterResponse, "pagination"));
            // Separate ParcelableWrapperSerializer instances write and read data, so both must
            // agree on its format.
            new ParcelableWrapperSerializer().write(b_2.a(ApiResponse.class, filterResponse, "data"), parcel);
            Error$$Parcelable.write((de.alrolia.shop.model.response.error.Error) b_2.a(ApiError.class, filterResponse, "error"), parcel, i, identityMap);
            // code, message and internalCode are named with Error.class as the declaring class,
            // even though the values come from filterResponse.
            parcel.writeString((String) b_2.a(de.alrolia.shop.model.response.error.Error.class, filterResponse, "code"));
            parcel.writeString((String) b_2.a(de.alrolia.shop.model.response.error.Error.class, filterResponse, "message"));
            parcel.writeString((String) b_2.a(de.alrolia.shop.model.response.error.Error.class, filterResponse, "internalCode"));
            // The cast unboxes status, so a null status throws NullPointerException here.
            parcel.writeInt((Integer) b_2.a(de.alrolia.shop.model.response.error.Error.class, filterResponse, "status"));
        }
    }

    /**
     * Mirrors write. A leading int that identityMap.a accepts returns the object from
     * identityMap.b without reading any fields.
     */
    public static FilterResponse read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        FilterResponse filterResponse;
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterResponse) identityMap.b(identity);
        } else {
            int key = identityMap.g();
            filterResponse = new FilterResponse();
            identityMap.f(key, filterResponse);
            b_2.b(ApiPaginationResponse.class, filterResponse, (ApiPagination) parcel.readSerializable(), "pagination");
            b_2.b(ApiResponse.class, filterResponse, new ParcelableWrapperSerializer().read(parcel), "data");
            b_2.b(ApiError.class, filterResponse, Error$$Parcelable.read(parcel, identityMap), "error");
            b_2.b(de.alrolia.shop.model.response.error.Error.class, filterResponse, parcel.readString(), "code");
            b_2.b(de.alrolia.shop.model.response.error.Error.class, filterResponse, parcel.readString(), "message");
            b_2.b(de.alrolia.shop.model.response.error.Error.class, filterResponse, parcel.readString(), "internalCode");
            b_2.b(de.alrolia.shop.model.response.error.Error.class, filterResponse, parcel.readInt(), "status");
            // Stored again under the parcel identity once all fields are set.
            identityMap.f(identity, filterResponse);
        }
        return filterResponse;
    }

    @Override
    public FilterResponse getParcel() {
        return filterResponse;
    }
}
