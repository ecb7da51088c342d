package de.alrolia.shop.model.response.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.model.response.common.ApiTypedEntity;
import de.alrolia.shop.model.response.common.ApiTypedEntity$$Parcelable;
import de.alrolia.shop.model.response.common.RangeDate;
import de.alrolia.shop.model.response.common.RangeDate$$Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lo.b_2;
import lo.d_2;

import org.parceler.ParcelerRuntimeException;

//CHECKSTYLE:OFF
public class FilterCampaignSimpleLayout$$Parcelable implements Parcelable, d_2<FilterCampaignSimpleLayout> {
    private FilterCampaignSimpleLayout filterCampaignSimpleLayout;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<FilterCampaignSimpleLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<FilterCampaignSimpleLayout$$Parcelable>() {
        public FilterCampaignSimpleLayout$$Parcelable createFromParcel(Parcel parcel) {
            // A new identitymap per call, so shared instances are recognised only within this
            // single parcel.
            return new FilterCampaignSimpleLayout$$Parcelable(read(parcel, new lo.a_2()));
        }

        public FilterCampaignSimpleLayout$$Parcelable[] newArray(int size) {
            return new FilterCampaignSimpleLayout$$Parcelable[size];
        }
    };

    public FilterCampaignSimpleLayout$$Parcelable(FilterCampaignSimpleLayout filtercampaignsimplelayout$$0) {
        this.filterCampaignSimpleLayout = filtercampaignsimplelayout$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterCampaignSimpleLayout, parcel, flags, new lo.a_2());
    }

    /**
     * Every value is written in a fixed order that read mirrors step by step. Adding, removing or
     * reordering a value here needs the same change in read.
     */
    public static void write(FilterCampaignSimpleLayout filtercampaignsimplelayout, Parcel parcel, int flags, lo.a_2 identitymap) {
        int identity = identitymap.c(filtercampaignsimplelayout);
        // Any result other than -1 writes just that int with no fields after it. read relies on
        // its identitymap to turn it back into an instance.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitymap.e(filtercampaignsimplelayout));
            RangeDate$$Parcelable.write((RangeDate) b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_subtitle"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_name"));
            // _flags layout: -1 for null, else the size and then each string. For example, [x, y,
            // z] writes 3, x, y, z. An empty list writes 0.
            if(b_2.a(Campaign.class, filtercampaignsimplelayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)b_2.a(Campaign.class, filtercampaignsimplelayout, "_flags")).size());
                Iterator iterator = ((List)b_2.a(Campaign.class, filtercampaignsimplelayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_bgColor"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_title"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout, "_image"));
            // Encoded as 1 or 0. A null value cannot be unboxed and throws NullPointerException.
            parcel.writeInt(((Boolean)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)b_2.a(
                    Campaign.class, filtercampaignsimplelayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout, "_positionedBy"));
            // Uses Java serialization; read casts the result back to Embedded, so the value must
            // be Serializable.
            parcel.writeSerializable((Serializable)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_embedded"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout, "_format"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout, "_id"));
            parcel.writeString((String)b_2.a(Campaign.class, filtercampaignsimplelayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)b_2.a(
                    Campaign.class, filtercampaignsimplelayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)b_2.a(
                    Campaign.class, filtercampaignsimplelayout, "_target"), parcel, flags, identitymap);
            // _position layout: -1 for null, else the marker 1 followed by the int. For example, 0
            // writes 1, 0, so a position of zero stays distinct from null.
            if(b_2.a(Campaign.class, filtercampaignsimplelayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)b_2.a(
                        Campaign.class, filtercampaignsimplelayout, "_position")).intValue());
            }

        }
    }

    /**
     * Reads values in exactly the order write emits them, sharing one identitymap with every
     * nested read.
     */
    public static FilterCampaignSimpleLayout read(Parcel parcel, lo.a_2 identitymap) {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.a(identity)) {
            if(identitymap.d(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FilterCampaignSimpleLayout)identitymap.b(identity);
            }
        } else {
            int key = identitymap.g();
            // Built through the public no-arg constructor; the transient title keeps its default
            // of 0.
            FilterCampaignSimpleLayout entity = new FilterCampaignSimpleLayout();
            // Handed to identitymap before any nested read that uses the same identitymap.
            identitymap.f(key, entity);
            b_2.b(Campaign.class, entity,
                    RangeDate$$Parcelable.read(parcel, identitymap), "_activeTime");
            b_2.b(Campaign.class, entity, parcel.readString(), "_subtitle");
            b_2.b(Campaign.class, entity, parcel.readString(), "_name");
            ArrayList flagList;
            int size = parcel.readInt();
            // A negative size means null, matching the -1 written for null; 0 gives an empty list,
            // not null.
            if(size < 0) {
                flagList = null;
            } else {
                flagList = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    String flag = parcel.readString();
                    flagList.add(flag);
                }
            }

            b_2.b(Campaign.class, entity, flagList, "_flags");
            b_2.b(Campaign.class, entity, parcel.readString(), "_bgColor");
            b_2.b(Campaign.class, entity, parcel.readString(), "_title");
            b_2.b(Campaign.class, entity, parcel.readString(), "_image");
            // Only 1 is true; every other int reads as false.
            boolean wishlist = parcel.readInt() == 1;
            b_2.b(Campaign.class, entity, Boolean.valueOf(wishlist), "isAddedToWishList");
            b_2.b(Campaign.class, entity,
                    CampaignDiscount$$Parcelable.read(parcel, identitymap), "_discount");
            b_2.b(Campaign.class, entity, parcel.readString(), "_positionedBy");
            b_2.b(Campaign.class, entity, (Embedded)parcel.readSerializable(), "_embedded");
            b_2.b(Campaign.class, entity, parcel.readString(), "_format");
            b_2.b(Campaign.class, entity, parcel.readString(), "_id");
            b_2.b(Campaign.class, entity, parcel.readString(), "_description");
            b_2.b(Campaign.class, entity,
                    ImagesElement$$Parcelable.read(parcel, identitymap), "_images");
            b_2.b(Campaign.class, entity,
                    ApiTypedEntity$$Parcelable.read(parcel, identitymap), "_target");
            Integer position;
            // This int only marks null or present; the value follows only when it is not negative.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            b_2.b(Campaign.class, entity, position, "_position");
            // Handed to identitymap again under the identity from the start, once all fields are
            // set.
            identitymap.f(identity, entity);
            return entity;
        }
    }

    public FilterCampaignSimpleLayout getParcel() {
        return this.filterCampaignSimpleLayout;
    }
}
//CHECKSTYLE:ON
