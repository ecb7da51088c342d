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
public class UpcomingCampaignHeaderLayout$$Parcelable implements Parcelable, d_2<UpcomingCampaignHeaderLayout> {
    private UpcomingCampaignHeaderLayout upcomingCampaignHeaderLayout;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<UpcomingCampaignHeaderLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<UpcomingCampaignHeaderLayout$$Parcelable>() {
        public UpcomingCampaignHeaderLayout$$Parcelable createFromParcel(Parcel parcel) {
            // A new identitymap for each call, so instances are matched only inside this one
            // parcel.
            return new UpcomingCampaignHeaderLayout$$Parcelable(read(parcel, new lo.a_2()));
        }

        public UpcomingCampaignHeaderLayout$$Parcelable[] newArray(int size) {
            return new UpcomingCampaignHeaderLayout$$Parcelable[size];
        }
    };

    public UpcomingCampaignHeaderLayout$$Parcelable(UpcomingCampaignHeaderLayout upcomingcampaignheaderlayout$$0) {
        this.upcomingCampaignHeaderLayout = upcomingcampaignheaderlayout$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(upcomingCampaignHeaderLayout, parcel, flags, new lo.a_2());
    }

    /**
     * The sequence written here is the parcel format. read consumes it in the same order, so any
     * change must be made in both places together.
     */
    public static void write(UpcomingCampaignHeaderLayout upcomingcampaignheaderlayout, Parcel parcel, int flags,
                             lo.a_2 identitymap) {
        int identity = identitymap.c(upcomingcampaignheaderlayout);
        // When the result is not -1, only this int is written and every field is skipped; read
        // must resolve it through its identitymap.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitymap.e(upcomingcampaignheaderlayout));
            RangeDate$$Parcelable.write((RangeDate)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_subtitle"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_name"));
            // _flags layout: -1 for null, otherwise the size and then each string. For example,
            // [s] writes 1, s. An empty list writes 0 and comes back empty, not null.
            if(b_2.a(Campaign.class, upcomingcampaignheaderlayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)b_2.a(Campaign.class, upcomingcampaignheaderlayout, "_flags")).size());
                Iterator iterator = ((List)b_2.a(
                        Campaign.class, upcomingcampaignheaderlayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_bgColor"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_title"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_image"));
            // Stored as 1 or 0. The value must not be null, since unboxing a null Boolean throws
            // NullPointerException.
            parcel.writeInt(((Boolean)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)b_2.a(
                    Campaign.class, upcomingcampaignheaderlayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_positionedBy"));
            // Written via Java serialization and cast to Embedded on read, so the value must
            // implement Serializable.
            parcel.writeSerializable((Serializable)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_embedded"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_format"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_id"));
            parcel.writeString((String)b_2.a(Campaign.class, upcomingcampaignheaderlayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)b_2.a(
                    Campaign.class, upcomingcampaignheaderlayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)b_2.a(
                    Campaign.class, upcomingcampaignheaderlayout, "_target"), parcel, flags, identitymap);
            // _position layout: -1 for null, otherwise the marker 1 followed by the value. For
            // example, 12 writes 1, 12 and null writes -1.
            if(b_2.a(Campaign.class, upcomingcampaignheaderlayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)b_2.a(
                        Campaign.class, upcomingcampaignheaderlayout, "_position")).intValue());
            }

        }
    }

    /**
     * Mirrors write exactly; reading values out of order would shift every later field.
     */
    public static UpcomingCampaignHeaderLayout read(Parcel parcel, lo.a_2 identitymap) {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.a(identity)) {
            if(identitymap.d(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UpcomingCampaignHeaderLayout)identitymap.b(identity);
            }
        } else {
            int key = identitymap.g();
            // Relies on the public no-arg constructor; the transient title is never set and stays
            // 0.
            UpcomingCampaignHeaderLayout entity = new UpcomingCampaignHeaderLayout();
            // Given to identitymap before any field is read, ahead of the nested reads that share
            // the same identitymap.
            identitymap.f(key, entity);
            b_2.b(Campaign.class, entity,
                    RangeDate$$Parcelable.read(parcel, identitymap), "_activeTime");
            b_2.b(Campaign.class, entity, parcel.readString(), "_subtitle");
            b_2.b(Campaign.class, entity, parcel.readString(), "_name");
            ArrayList flagList;
            int size = parcel.readInt();
            // A negative size reads as null, matching the -1 written for null; a size of 0
            // produces an empty list.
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
            // Only 1 counts as true; any other int reads as false.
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
            // The first int only marks null; the actual value follows only when that marker is not
            // negative.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            b_2.b(Campaign.class, entity, position, "_position");
            // Given to identitymap again under the identity read at the start, only after every
            // field is filled.
            identitymap.f(identity, entity);
            return entity;
        }
    }

    public UpcomingCampaignHeaderLayout getParcel() {
        return this.upcomingCampaignHeaderLayout;
    }
}
//CHECKSTYLE:ON
