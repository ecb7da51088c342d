/*
 * Writes a Category into an Android Parcel and rebuilds it from one through Parceler. write emits
 * a fixed sequence of fields, recursing into child categories, the listing image and the error
 * part, and read must consume exactly the same sequence in the same order, so adding or moving a
 * field on one side needs the same change on the other. One org.parceler.IdentityCollection is
 * shared by a whole read or write and maps each object to an integer identity, so an object met
 * twice is stored once and afterwards appears only as that identity. Fields are reached by name
 * through InjectionUtil, including the ones declared on ApiArrayResponse, ApiError and Error.
 */
package de.alrolia.shop.model.response.category;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.common.ParcelableWrapperSerializer;
import de.alrolia.shop.model.response.common.ApiArrayResponse;
import de.alrolia.shop.model.response.error.ApiError;
import de.alrolia.shop.model.response.error.Error$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
implements Parcelable,
ParcelWrapper<Category> {
    /**
     * Android looks up this public static field by name to turn a parcel back into the wrapper.
     */
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>(){

        @Override
        public Category$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh org.parceler.IdentityCollection, so identities never link objects
            // across separate parcels.
            return new Category$$Parcelable(Category$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    };
    /**
     * The wrapped category: getParcel hands it back and writeToParcel serializes it.
     */
    private Category category$$0;

    public Category$$Parcelable(Category category) {
        this.category$$0 = category;
    }

    /**
     * Rebuilds a category, its children and its attached objects in the order write produced them,
     * and returns the already built instance when an identity repeats.
     */
    public static Category read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The leading int is either the identity of an object already read in this pass, with
        // nothing after it, or the identity of a new object whose fields follow. Example: a
        // category listed twice in one tree is written in full once as, say, identity 3 and the
        // second time as just 3, so both places get the same instance.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity that is not yet filled means the object is referenced while it
            // is still being constructed, so this throws rather than returning nothing.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category)identityMap.get(identity);
        }
        // Reserving before construction keeps identities aligned with the order in which write
        // assigned them, since nested reads reserve their own slots afterwards.
        int reservation = identityMap.reserve();
        String id = parcel.readString();
        int fromOutlets = 0;
        Category category = new Category(id);
        // Registering the half-built category right after construction lets nested reads that
        // point back to it resolve to this instance instead of reaching the reserved-loop error.
        identityMap.put(reservation, category);
        // Fields are restored through InjectionUtil by name, so each name must match its
        // declaration in Category or its superclasses.
        org.parceler.InjectionUtil.setField(Category.class, category, "image", CategoryListingImage$$Parcelable.read(parcel, identityMap));
        // Booleans travel as ints, and only 1 reads as true.
        if (parcel.readInt() == 1) {
            fromOutlets = 1;
        }
        org.parceler.InjectionUtil.setField(Category.class, category, "fromOutlets", fromOutlets != 0);
        int value = parcel.readInt();
        // -1 restores a null list and 0 an empty one, so a null childIds written as -1 comes back
        // null, not as an empty ArrayList.
        ArrayList<String> childIds = value < 0 ? null : new ArrayList<String>(value);
        for (int i = 0; i < value; ++i) {
            childIds.add(parcel.readString());
        }
        org.parceler.InjectionUtil.setField(Category.class, category, "childIds", childIds);
        org.parceler.InjectionUtil.setField(Category.class, category, "name", parcel.readString());
        org.parceler.InjectionUtil.setField(Category.class, category, "count", parcel.readInt());
        org.parceler.InjectionUtil.setField(Category.class, category, "photoUrlServer", parcel.readString());
        value = parcel.readInt();
        ArrayList<Category> categories = value < 0 ? null : new ArrayList<Category>(value);
        for (int i = 0; i < value; ++i) {
            // Children are read recursively with the same identityMap, so shared children and
            // back-references resolve across the whole tree.
            categories.add(Category$$Parcelable.read(parcel, identityMap));
        }
        org.parceler.InjectionUtil.setField(Category.class, category, "categories", categories);
        value = parcel.readInt() == 1 ? 1 : 0;
        org.parceler.InjectionUtil.setField(Category.class, category, "isChecked", value != 0);
        org.parceler.InjectionUtil.setField(Category.class, category, "photoUrlLocal", parcel.readString());
        org.parceler.InjectionUtil.setField(Category.class, category, "parentId", parcel.readString());
        org.parceler.InjectionUtil.setField(Category.class, category, "order", parcel.readInt());
        // data is declared on ApiArrayResponse and read by a new ParcelableWrapperSerializer;
        // error, code, message, internalCode and status are addressed through ApiError and Error,
        // where they are declared.
        org.parceler.InjectionUtil.setField(ApiArrayResponse.class, category, "data", new ParcelableWrapperSerializer().fromParcel(parcel));
        org.parceler.InjectionUtil.setField(ApiError.class, category, "error", Error$$Parcelable.read(parcel, identityMap));
        org.parceler.InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, category, "code", parcel.readString());
        org.parceler.InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, category, "message", parcel.readString());
        org.parceler.InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, category, "internalCode", parcel.readString());
        org.parceler.InjectionUtil.setField(de.alrolia.shop.model.response.error.Error.class, category, "status", parcel.readInt());
        // Stores the finished category under the identity read from the parcel.
        identityMap.put(identity, category);
        return category;
    }

    /**
     * Writes a category so read can rebuild it; each field's position here must mirror its
     * position in read.
     */
    public static void write(Category category, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its identity
        // is written and read resolves it from its map.
        int identity = identityMap.getKey(category);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity and marks the object as seen before its fields are
        // written, so a child that points back to this category writes just the identity instead
        // of recursing again.
        parcel.writeInt(identityMap.put(category));
        parcel.writeString(category.id);
        CategoryListingImage$$Parcelable.write((CategoryListingImage)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "image"), parcel, flags, identityMap);
        // getField returns primitive fields boxed, so they are cast and unboxed before writing.
        parcel.writeInt(((Boolean)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "fromOutlets")).booleanValue() ? 1 : 0);
        // A null list writes -1 and nothing more; otherwise the size comes before the elements,
        // and read uses it to size its loop.
        if (org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "childIds") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "childIds")).size());
            for (String childId : (List<String>)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "childIds")) {
                parcel.writeString(childId);
            }
        }
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "name"));
        parcel.writeInt(((Integer)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "count")).intValue());
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "photoUrlServer"));
        if (org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "categories") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "categories")).size());
            for (Category child : (List<Category>)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "categories")) {
                Category$$Parcelable.write(child, parcel, flags, identityMap);
            }
        }
        parcel.writeInt(((Boolean)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "isChecked")).booleanValue() ? 1 : 0);
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "photoUrlLocal"));
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "parentId"));
        parcel.writeInt(((Integer)org.parceler.InjectionUtil.getField(Object.class, Category.class, category, "order")).intValue());
        new ParcelableWrapperSerializer().toParcel(org.parceler.InjectionUtil.getField(Object.class, ApiArrayResponse.class, category, "data"), parcel);
        Error$$Parcelable.write((de.alrolia.shop.model.response.error.Error)org.parceler.InjectionUtil.getField(Object.class, ApiError.class, category, "error"), parcel, flags, identityMap);
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, category, "code"));
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, category, "message"));
        parcel.writeString((String)org.parceler.InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, category, "internalCode"));
        parcel.writeInt(((Integer)org.parceler.InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.error.Error.class, category, "status")).intValue());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public Category getParcel() {
        return this.category$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh org.parceler.IdentityCollection per call, matching the fresh one used in createFromParcel.
        Category$$Parcelable.write(this.category$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

}
