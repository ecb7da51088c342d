/*
 * Writes a FilterValue into an Android Parcel and rebuilds it, wrapping the instance as a
 * Parcelable. Each record is an identity int, then isLabel, name, count, isPopular and id, then
 * the categories list as a count or -1 followed by one Category record per entry. read must take
 * the fields in exactly the order write puts them. One IdentityCollection is passed down into the
 * nested Category calls, so a shared instance is written once and later referenced by id.
 */
package de.alrolia.shop.model.response.filter;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.model.response.category.Category;
import de.alrolia.shop.model.response.category.Category$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FilterValue$$Parcelable
        implements Parcelable, ParcelWrapper<de.alrolia.shop.model.response.filter.FilterValue> {

    public static final Parcelable.Creator<FilterValue$$Parcelable> CREATOR = new Parcelable.Creator<FilterValue$$Parcelable>() {
        @Override
        public FilterValue$$Parcelable createFromParcel(Parcel parcel) {
            // The fresh IdentityCollection limits the restoring of shared references to a single
            // top-level parcel.
            return new FilterValue$$Parcelable(FilterValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterValue$$Parcelable[] newArray(int size) {
            return new FilterValue$$Parcelable[size];
        }
    };
    private de.alrolia.shop.model.response.filter.FilterValue filterValue$$0;

    public FilterValue$$Parcelable(de.alrolia.shop.model.response.filter.FilterValue filterValue$$0) {
        this.filterValue$$0 = filterValue$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.alrolia.shop.model.response.filter.FilterValue getParcel() {
        return this.filterValue$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write keeps its ids in step with the fresh one
        // that CREATOR reads with.
        write(filterValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static de.alrolia.shop.model.response.filter.FilterValue read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int object$$1 = parcel$$1.readInt();
        // An id seen before returns the instance already built. A still-reserved id means that
        // instance is only partly read, and reading stops with an exception.
        if (identityMap$$1.containsKey(object$$1)) {
            if (identityMap$$1.isReserved(object$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.alrolia.shop.model.response.filter.FilterValue) identityMap$$1.get(object$$1);
        } else {
            // The instance is registered before its fields are read, so nested reads in this pass
            // can find it.
            int id$$1 = identityMap$$1.reserve();
            de.alrolia.shop.model.response.filter.FilterValue filterValue$$1 = new de.alrolia.shop.model.response.filter.FilterValue();
            identityMap$$1.put(id$$1, filterValue$$1);
            // Booleans are written as 1 or 0, and only 1 reads back as true.
            InjectionUtil.setField(FilterValue.class, filterValue$$1, "isLabel", parcel$$1.readInt() == 1);
            InjectionUtil.setField(FilterValue.class, filterValue$$1, "name", parcel$$1.readString());
            InjectionUtil.setField(FilterValue.class, filterValue$$1, "count", parcel$$1.readInt());
            // isPopular and id are package-visible and are assigned directly; the private fields
            // go through InjectionUtil.
            filterValue$$1.isPopular = parcel$$1.readInt() == 1;
            filterValue$$1.id = parcel$$1.readString();
            List<de.alrolia.shop.model.response.category.Category> list$$2;
            int count$$1 = parcel$$1.readInt();
            // A negative count gives null and 0 gives an empty list, so null and empty survive the
            // round trip as different values.
            if (count$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<de.alrolia.shop.model.response.category.Category>(count$$1);
                for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                    list$$2.add(Category$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            InjectionUtil.setField(FilterValue.class, filterValue$$1, "categories", list$$2);
            // The finished instance is stored under the id read at the start, so later references
            // to that id in the same parcel return it.
            identityMap$$1.put(object$$1, filterValue$$1);
            return filterValue$$1;
        }
    }

    public static void write(de.alrolia.shop.model.response.filter.FilterValue filterValue$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$2) {
        // -1 means not yet written in this pass. A known object gets only its id, with no fields
        // after it.
        int identity$$1 = identityMap$$2.getKey(filterValue$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(filterValue$$2));
            parcel$$2.writeInt((boolean) InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "isLabel") ? 1 : 0);
            parcel$$2.writeString(((String) InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "name")));
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "count")));
            parcel$$2.writeInt(filterValue$$2.isPopular ? 1 : 0);
            parcel$$2.writeString(filterValue$$2.id);
            // A null categories list is written as -1. A list of three is written as 3, followed
            // by three Category records.
            if (InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "categories") == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(((List<de.alrolia.shop.model.response.category.Category>) InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "categories")).size());
                for (Category category$$1 : (List<de.alrolia.shop.model.response.category.Category>) InjectionUtil.getField(Object.class, FilterValue.class, filterValue$$2, "categories")) {
                    Category$$Parcelable.write(category$$1, parcel$$2, flags$$1, identityMap$$2);
                }
            }
        }
    }
}
