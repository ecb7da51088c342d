package de.alrolia.shop.model.response.category;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.common.ParcelableWrapperSerializer;
import de.alrolia.shop.model.response.common.ApiArrayResponse;
import de.alrolia.shop.model.response.error.ApiError;
import de.alrolia.shop.model.response.error.Error$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import lo.d_2;

import org.parceler.ParcelerRuntimeException;

/**
 * read must consume exactly what write produced, in the same order. That includes the inherited
 * data and error fields after Category's own fields.
 */
public class Category$$Parcelable
implements Parcelable,
d_2<Category> {
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>(){

        @Override
        public Category$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh lo.a_2, so identities never link objects
            // across separate parcels.
            return new Category$$Parcelable(Category$$Parcelable.read(parcel, new lo.a_2()));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    };
    private Category category$$0;

    public Category$$Parcelable(Category category) {
        this.category$$0 = category;
    }

    public static Category read(Parcel parcel, lo.a_2 identityMap) {
        // The identity int always comes first. This branch reads nothing more, mirroring write,
        // which emits only that int when c yields something other than -1.
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category)identityMap.b(identity);
        }
        int reservation = identityMap.g();
        String id = parcel.readString();
        int fromOutlets = 0;
        // Created from id alone, so id must remain the first string after the identity. The
        // remaining fields are set afterwards by field name.
        Category category = new Category(id);
        identityMap.f(reservation, category);
        lo.b_2.b(Category.class, category, CategoryListingImage$$Parcelable.read(parcel, identityMap), "image");
        // Only exactly 1 means true; any other value reads as false.
        if (parcel.readInt() == 1) {
            fromOutlets = 1;
        }
        lo.b_2.b(Category.class, category, fromOutlets != 0, "fromOutlets");
        int value = parcel.readInt();
        // A negative size restores null, while 0 restores an empty list. Write emits -1 for null,
        // so the two cases stay distinct.
        ArrayList<String> childIds = value < 0 ? null : new ArrayList<String>(value);
        for (int i = 0; i < value; ++i) {
            childIds.add(parcel.readString());
        }
        lo.b_2.b(Category.class, category, childIds, "childIds");
        lo.b_2.b(Category.class, category, parcel.readString(), "name");
        lo.b_2.b(Category.class, category, parcel.readInt(), "count");
        lo.b_2.b(Category.class, category, parcel.readString(), "photoUrlServer");
        value = parcel.readInt();
        ArrayList<Category> categories = value < 0 ? null : new ArrayList<Category>(value);
        for (int i = 0; i < value; ++i) {
            // One recursive call per tree level, so very deep trees use a matching stack depth.
            categories.add(Category$$Parcelable.read(parcel, identityMap));
        }
        lo.b_2.b(Category.class, category, categories, "categories");
        value = parcel.readInt() == 1 ? 1 : 0;
        lo.b_2.b(Category.class, category, value != 0, "isChecked");
        lo.b_2.b(Category.class, category, parcel.readString(), "photoUrlLocal");
        lo.b_2.b(Category.class, category, parcel.readString(), "parentId");
        lo.b_2.b(Category.class, category, parcel.readInt(), "order");
        // Inherited fields come last and must stay in the same order as the writes in write.
        lo.b_2.b(ApiArrayResponse.class, category, new ParcelableWrapperSerializer().d(parcel), "data");
        lo.b_2.b(ApiError.class, category, Error$$Parcelable.read(parcel, identityMap), "error");
        lo.b_2.b(de.alrolia.shop.model.response.error.Error.class, category, parcel.readString(), "code");
        lo.b_2.b(de.alrolia.shop.model.response.error.Error.class, category, parcel.readString(), "message");
        lo.b_2.b(de.alrolia.shop.model.response.error.Error.class, category, parcel.readString(), "internalCode");
        lo.b_2.b(de.alrolia.shop.model.response.error.Error.class, category, parcel.readInt(), "status");
        identityMap.f(identity, category);
        return category;
    }

    public static void write(Category category, Parcel parcel, int flags, lo.a_2 identityMap) {
        int identity = identityMap.c(category);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.e(category));
        parcel.writeString(category.id);
        CategoryListingImage$$Parcelable.write((CategoryListingImage)lo.b_2.a(Category.class, category, "image"), parcel, flags, identityMap);
        parcel.writeInt(((Boolean)lo.b_2.a(Category.class, category, "fromOutlets")).booleanValue() ? 1 : 0);
        // -1 marks a null list; the size follows only for a non-null list.
        if (lo.b_2.a(Category.class, category, "childIds") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List)lo.b_2.a(Category.class, category, "childIds")).size());
            for (String childId : (List<String>)lo.b_2.a(Category.class, category, "childIds")) {
                parcel.writeString(childId);
            }
        }
        parcel.writeString((String)lo.b_2.a(Category.class, category, "name"));
        parcel.writeInt(((Integer)lo.b_2.a(Category.class, category, "count")).intValue());
        parcel.writeString((String)lo.b_2.a(Category.class, category, "photoUrlServer"));
        if (lo.b_2.a(Category.class, category, "categories") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List)lo.b_2.a(Category.class, category, "categories")).size());
            for (Category child : (List<Category>)lo.b_2.a(Category.class, category, "categories")) {
                Category$$Parcelable.write(child, parcel, flags, identityMap);
            }
        }
        parcel.writeInt(((Boolean)lo.b_2.a(Category.class, category, "isChecked")).booleanValue() ? 1 : 0);
        parcel.writeString((String)lo.b_2.a(Category.class, category, "photoUrlLocal"));
        parcel.writeString((String)lo.b_2.a(Category.class, category, "parentId"));
        parcel.writeInt(((Integer)lo.b_2.a(Category.class, category, "order")).intValue());
        new ParcelableWrapperSerializer().a(lo.b_2.a(ApiArrayResponse.class, category, "data"), parcel);
        Error$$Parcelable.write((de.alrolia.shop.model.response.error.Error)lo.b_2.a(ApiError.class, category, "error"), parcel, flags, identityMap);
        parcel.writeString((String)lo.b_2.a(de.alrolia.shop.model.response.error.Error.class, category, "code"));
        parcel.writeString((String)lo.b_2.a(de.alrolia.shop.model.response.error.Error.class, category, "message"));
        parcel.writeString((String)lo.b_2.a(de.alrolia.shop.model.response.error.Error.class, category, "internalCode"));
        parcel.writeInt(((Integer)lo.b_2.a(de.alrolia.shop.model.response.error.Error.class, category, "status")).intValue());
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parceled data.
        return 0;
    }

    @Override
    public Category getParcel() {
        return this.category$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh lo.a_2 per call, matching the fresh one used in createFromParcel.
        Category$$Parcelable.write(this.category$$0, parcel, flags, new lo.a_2());
    }

}
