/*
 * Serializes a CheckedItems filter selection into an Android Parcel and rebuilds it, wrapping the
 * instance so it can travel as a Parcelable. write and read walk the object's private fields
 * through InjectionUtil reflection in one fixed order: condition, brands, sizes, price, the toggle
 * flag, genders, priceItem, categories, households, merchants, colors. Each nested value is handed
 * to FilterValue$$Parcelable or PriceValue$$Parcelable with the same IdentityCollection, which
 * maps every instance to an integer id. An object met a second time is written as just its id and
 * read back as the same reference. The parcel holds no field names, so read must consume values in
 * exactly the order write produced them.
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

/**
 * Holds one CheckedItems and exposes it both as a Parcelable for the Android framework and as a
 * ParcelWrapper for Parceler.
 */
public class CheckedItems$$Parcelable
        implements Parcelable, ParcelWrapper<CheckedItems> {
    /**
     * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
     */
    private CheckedItems checkedItems;

    /**
     * Android locates this public static field by name when it unparcels the type, so it must keep
     * this exact name and modifiers.
     */
    public static final Parcelable.Creator<CheckedItems$$Parcelable> CREATOR = new Parcelable.Creator<CheckedItems$$Parcelable>() {
        public CheckedItems$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts from a new IdentityCollection, just as writeToParcel passes a new one for each
            // top-level write.
            return new CheckedItems$$Parcelable(CheckedItems$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Gives an array of nulls of the requested length for the framework to fill when reading
        // arrays of this type.
        public CheckedItems$$Parcelable[] newArray(int size) {
            return new CheckedItems$$Parcelable[size];
        }
    };

    public CheckedItems$$Parcelable(CheckedItems checkedItems) {
        this.checkedItems = checkedItems;
    }

    @Override
    public int describeContents() {
        // Zero means the written data carries no specially flagged contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with a fresh IdentityCollection, so ids only refer to
        // objects within this one payload.
        write(checkedItems, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one identity int, then, for an object not yet seen, every field in a fixed order; the
     * flags in i are only passed on to nested writers.
     */
    public static void write(CheckedItems checkedItems, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey returning -1 means this instance has not been written yet in the current payload.
        int identity = identityMap.getKey(checkedItems);
        if (identity != -1) {
            // Repeat occurrence: only the id is emitted, and read resolves it from its map without
            // reading any fields.
            parcel.writeInt(identity);
        } else {
            // The new id goes out before the fields, so nested writes that reach this same object
            // again emit only that id instead of recursing.
            parcel.writeInt(identityMap.put(checkedItems));
            // A null list is encoded as length -1; an empty list writes 0 and no elements, so read
            // can tell null from empty. A list of two values writes 2 followed by two FilterValue
            // records.
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "condition") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "condition")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "condition")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "brands") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "brands")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "brands")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "sizes") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "sizes")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "sizes")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            // The single PriceValue has no length prefix; PriceValue$$Parcelable.write emits its
            // own identity int and fields and shares identityMap.
            PriceValue$$Parcelable.write((PriceValue) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "price"), parcel, i, identityMap);
            // The boolean is stored as 1 or 0; read treats only 1 as true.
            parcel.writeInt(checkedItems.userProfileToggleWasClicked ? 1 : 0);
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "genders") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "genders")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "genders")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            // priceItem is a single FilterValue, not a list, so it is written without a size
            // prefix between genders and categories.
            FilterValue$$Parcelable.write((FilterValue) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "priceItem"), parcel, i, identityMap);
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "categories") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "categories")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "categories")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "households") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "households")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "households")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "merchants") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "merchants")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "merchants")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
            if (InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "colors") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "colors")).size());
                for (FilterValue filterValue : (List<FilterValue>) InjectionUtil.getField(Object.class, CheckedItems.class, checkedItems, "colors")) {
                    FilterValue$$Parcelable.write(filterValue, parcel, i, identityMap);
                }
            }
        }
    }

    /**
     * Mirrors write: reads the identity int and either returns an instance already restored from
     * this parcel or builds a new one field by field.
     */
    public static CheckedItems read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        CheckedItems checkedItems;
        // A known id means this object was met earlier in the same parcel.
        if (identityMap.containsKey(identity)) {
            // An id that is still reserved belongs to an object whose slot has not been filled, so
            // there is no instance to hand back and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckedItems) identityMap.get(identity);
        } else {
            // Reserving a slot and storing the empty instance before reading any field lets nested
            // reads that meet this object's id receive this same reference.
            int key = identityMap.reserve();
            checkedItems = new CheckedItems();
            identityMap.put(key, checkedItems);
            // A negative size restores the field as null, matching write's -1 marker; 0 gives an
            // empty ArrayList.
            int size = parcel.readInt();
            ArrayList conditionList;
            if (size < 0) {
                conditionList = null;
            } else {
                // Pre-sizing to the stored count avoids regrowth while the elements are read.
                conditionList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    conditionList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            // The fields are private, so they are assigned through InjectionUtil by name; renaming
            // a field in CheckedItems must be matched here.
            InjectionUtil.setField(CheckedItems.class, checkedItems, "condition", conditionList);
            size = parcel.readInt();
            ArrayList brandList;
            if (size < 0) {
                brandList = null;
            } else {
                brandList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    brandList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "brands", brandList);
            size = parcel.readInt();
            ArrayList sizeList;
            if (size < 0) {
                sizeList = null;
            } else {
                sizeList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    sizeList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "sizes", sizeList);
            // price is read right after sizes and before the toggle flag, the same spot where
            // write put it.
            InjectionUtil.setField(CheckedItems.class, checkedItems, "price", PriceValue$$Parcelable.read(parcel, identityMap));
            // Only an exact 1 becomes true; any other stored value reads as false.
            checkedItems.userProfileToggleWasClicked = parcel.readInt() == 1;
            size = parcel.readInt();
            ArrayList genderList;
            if (size < 0) {
                genderList = null;
            } else {
                genderList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    genderList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "genders", genderList);
            // priceItem is read without a size prefix, matching the single-object write between
            // genders and categories.
            InjectionUtil.setField(CheckedItems.class, checkedItems, "priceItem", FilterValue$$Parcelable.read(parcel, identityMap));
            size = parcel.readInt();
            ArrayList categoryList;
            if (size < 0) {
                categoryList = null;
            } else {
                categoryList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    categoryList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "categories", categoryList);
            size = parcel.readInt();
            ArrayList householdList;
            if (size < 0) {
                householdList = null;
            } else {
                householdList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    householdList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "households", householdList);
            size = parcel.readInt();
            ArrayList merchantList;
            if (size < 0) {
                merchantList = null;
            } else {
                merchantList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    merchantList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "merchants", merchantList);
            size = parcel.readInt();
            ArrayList colorList;
            if (size < 0) {
                colorList = null;
            } else {
                colorList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    colorList.add(FilterValue$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(CheckedItems.class, checkedItems, "colors", colorList);
            // Maps the id read from the parcel to the finished instance so later occurrences of
            // that id return it.
            identityMap.put(identity, checkedItems);
        }
        return checkedItems;
    }

    @Override
    public CheckedItems getParcel() {
        return checkedItems;
    }
}
