/*
 * Writes a FilterType into an Android Parcel and rebuilds it, wrapping the instance so it can
 * travel as a Parcelable. write and read are a matched pair. Each record is an identity int, then
 * the values list (a count or -1, then one FilterValue record per entry), then name, then id. A
 * change to the order on one side must be made on the other too. Both pass one IdentityCollection
 * down into the nested FilterValue calls, so an object met twice is written once and after that
 * only referenced by its id.
 */
package de.alrolia.shop.model.response.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FilterType$$Parcelable
        implements Parcelable, ParcelWrapper<de.alrolia.shop.model.response.filter.FilterType> {

    public static final Parcelable.Creator<FilterType$$Parcelable> CREATOR = new Parcelable.Creator<FilterType$$Parcelable>() {
        @Override
        public FilterType$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with a fresh IdentityCollection, so shared references are restored
            // only within one top-level parcel.
            return new FilterType$$Parcelable(FilterType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterType$$Parcelable[] newArray(int size) {
            return new FilterType$$Parcelable[size];
        }
    };
    private de.alrolia.shop.model.response.filter.FilterType filterType$$0;

    public FilterType$$Parcelable(de.alrolia.shop.model.response.filter.FilterType filterType$$0) {
        this.filterType$$0 = filterType$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.alrolia.shop.model.response.filter.FilterType getParcel() {
        return this.filterType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write also starts a new IdentityCollection, so its ids match the fresh
        // collection that CREATOR uses when reading.
        write(filterType$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static de.alrolia.shop.model.response.filter.FilterType read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int object$$1 = parcel$$1.readInt();
        // A known id means this instance was already read in this pass and the same object is
        // returned. If the id is only reserved, the instance's own fields are still being read,
        // and reading stops with an exception.
        if (identityMap$$1.containsKey(object$$1)) {
            if (identityMap$$1.isReserved(object$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.alrolia.shop.model.response.filter.FilterType) identityMap$$1.get(object$$1);
        } else {
            // The new instance is registered under a reserved slot before any field is read, so
            // nested reads can find it while it is being filled.
            int id$$1 = identityMap$$1.reserve();
            de.alrolia.shop.model.response.filter.FilterType filterType$$1 = new de.alrolia.shop.model.response.filter.FilterType();
            identityMap$$1.put(id$$1, filterType$$1);
            List<de.alrolia.shop.model.response.filter.FilterValue> list$$2;
            int count$$1 = parcel$$1.readInt();
            // Any negative count restores a null list, so null stays distinct from empty. For
            // example, -1 gives null and 0 gives an empty ArrayList.
            if (count$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<de.alrolia.shop.model.response.filter.FilterValue>(count$$1);
                for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                    list$$2.add(FilterValue$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            // values and name are private, so they are set through InjectionUtil; id is
            // package-visible and is assigned directly.
            InjectionUtil.setField(FilterType.class, filterType$$1, "values", list$$2);
            InjectionUtil.setField(FilterType.class, filterType$$1, "name", parcel$$1.readString());
            filterType$$1.id = parcel$$1.readString();
            identityMap$$1.put(object$$1, filterType$$1);
            return filterType$$1;
        }
    }

    public static void write(de.alrolia.shop.model.response.filter.FilterType filterType$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$2) {
        // getKey gives -1 for an object not yet written in this pass. Otherwise only its id is
        // written, and read resolves it from the collection.
        int identity$$1 = identityMap$$2.getKey(filterType$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(filterType$$2));
            // A null list is written as -1. A list of two is written as 2, followed by two
            // FilterValue records.
            if (InjectionUtil.getField(Object.class, FilterType.class, filterType$$2, "values") == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(((List<de.alrolia.shop.model.response.filter.FilterValue>) InjectionUtil.getField(Object.class, FilterType.class, filterType$$2, "values")).size());
                for (FilterValue value$$1 : (List<de.alrolia.shop.model.response.filter.FilterValue>) InjectionUtil.getField(Object.class, FilterType.class, filterType$$2, "values")) {
                    FilterValue$$Parcelable.write(value$$1, parcel$$2, flags$$1, identityMap$$2);
                }
            }
            parcel$$2.writeString(((String) InjectionUtil.getField(Object.class, FilterType.class, filterType$$2, "name")));
            parcel$$2.writeString(filterType$$2.id);
        }
    }
}
