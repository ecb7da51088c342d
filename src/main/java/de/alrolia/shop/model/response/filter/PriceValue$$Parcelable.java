/*
 * Writes a PriceValue into an Android Parcel and rebuilds it, wrapping the instance as a
 * Parcelable. Each record is an identity int, then the four range ints in the order
 * currentEndRange, initialStartRange, initialEndRange, currentStartRange. After those come the
 * inherited fields in the same layout as a FilterValue record: isLabel, name, count, isPopular,
 * id, then the categories list. read and write must keep this order in step. One
 * IdentityCollection is passed into the nested Category calls so shared instances come back
 * shared.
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

public class PriceValue$$Parcelable
        implements Parcelable, ParcelWrapper<PriceValue> {

    public static final Parcelable.Creator<PriceValue$$Parcelable> CREATOR = new Parcelable.Creator<PriceValue$$Parcelable>() {
        @Override
        public PriceValue$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses a fresh IdentityCollection, so identity sharing covers only
            // one parcel.
            return new PriceValue$$Parcelable(PriceValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceValue$$Parcelable[] newArray(int size) {
            return new PriceValue$$Parcelable[size];
        }
    };
    private PriceValue priceValue$$0;

    public PriceValue$$Parcelable(PriceValue priceValue$$0) {
        this.priceValue$$0 = priceValue$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PriceValue getParcel() {
        return this.priceValue$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per write gives ids that match the fresh collection CREATOR
        // reads with.
        write(priceValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static PriceValue read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int object$$1 = parcel$$1.readInt();
        // A known id returns the instance already built. A still-reserved id means that instance
        // is only partly read, and reading stops with an exception.
        if (identityMap$$1.containsKey(object$$1)) {
            if (identityMap$$1.isReserved(object$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceValue) identityMap$$1.get(object$$1);
        } else {
            int id$$1 = identityMap$$1.reserve();
            // The no-argument constructor sets the current bounds to -1, but the values read from
            // the parcel replace them.
            PriceValue priceValue$$1 = new PriceValue();
            // The instance is registered before its fields are read, so nested reads in this pass
            // can find it.
            identityMap$$1.put(id$$1, priceValue$$1);
            // The range fields are private to PriceValue and are set through InjectionUtil with
            // PriceValue.class as the owner.
            InjectionUtil.setField(PriceValue.class, priceValue$$1, "currentEndRange", parcel$$1.readInt());
            InjectionUtil.setField(PriceValue.class, priceValue$$1, "initialStartRange", parcel$$1.readInt());
            InjectionUtil.setField(PriceValue.class, priceValue$$1, "initialEndRange", parcel$$1.readInt());
            InjectionUtil.setField(PriceValue.class, priceValue$$1, "currentStartRange", parcel$$1.readInt());
            // Inherited private fields are addressed through FilterValue.class, the class that
            // declares them. isPopular and id are package-visible and are set directly.
            InjectionUtil.setField(FilterValue.class, priceValue$$1, "isLabel", parcel$$1.readInt() == 1);
            InjectionUtil.setField(FilterValue.class, priceValue$$1, "name", parcel$$1.readString());
            InjectionUtil.setField(FilterValue.class, priceValue$$1, "count", parcel$$1.readInt());
            priceValue$$1.isPopular = parcel$$1.readInt() == 1;
            priceValue$$1.id = parcel$$1.readString();
            List<Category> list$$2;
            int count$$1 = parcel$$1.readInt();
            // A negative count restores a null categories list and 0 an empty one.
            if (count$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<Category>(count$$1);
                for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                    list$$2.add(Category$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            InjectionUtil.setField(FilterValue.class, priceValue$$1, "categories", list$$2);
            // Stored under the id read at the start, so later references to that id in this parcel
            // return this instance.
            identityMap$$1.put(object$$1, priceValue$$1);
            return priceValue$$1;
        }
    }

    public static void write(PriceValue priceValue$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$2) {
        // -1 means the object has not been written in this pass. Otherwise only its id is written.
        int identity$$1 = identityMap$$2.getKey(priceValue$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(priceValue$$2));
            // The first int is currentEndRange, not a start bound. read takes the four ints in
            // this same order, so swapping any two would mix up the bounds.
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, PriceValue.class, priceValue$$2, "currentEndRange")));
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, PriceValue.class, priceValue$$2, "initialStartRange")));
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, PriceValue.class, priceValue$$2, "initialEndRange")));
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, PriceValue.class, priceValue$$2, "currentStartRange")));
            parcel$$2.writeInt((boolean) InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "isLabel") ? 1 : 0);
            parcel$$2.writeString(((String) InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "name")));
            parcel$$2.writeInt(((int) InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "count")));
            parcel$$2.writeInt(priceValue$$2.isPopular ? 1 : 0);
            parcel$$2.writeString(priceValue$$2.id);
            // A null list is written as -1. A list of two is written as 2, followed by two
            // Category records.
            if (InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "categories") == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(((List<Category>) InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "categories")).size());
                for (Category category$$1 : (List<Category>) InjectionUtil.getField(Object.class, FilterValue.class, priceValue$$2, "categories")) {
                    Category$$Parcelable.write(category$$1, parcel$$2, flags$$1, identityMap$$2);
                }
            }
        }
    }
}
