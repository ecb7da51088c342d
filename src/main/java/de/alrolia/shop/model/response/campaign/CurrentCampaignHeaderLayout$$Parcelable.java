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
public class CurrentCampaignHeaderLayout$$Parcelable implements Parcelable, d_2<CurrentCampaignHeaderLayout> {
    private CurrentCampaignHeaderLayout currentCampaignHeaderLayout;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<CurrentCampaignHeaderLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<CurrentCampaignHeaderLayout$$Parcelable>() {
        public CurrentCampaignHeaderLayout$$Parcelable createFromParcel(Parcel parcel) {
            // Each call starts with a new identitymap, so repeated instances are matched only
            // within this one parcel.
            return new CurrentCampaignHeaderLayout$$Parcelable(read(parcel, new lo.a_2()));
        }

        public CurrentCampaignHeaderLayout$$Parcelable[] newArray(int size) {
            return new CurrentCampaignHeaderLayout$$Parcelable[size];
        }
    };

    public CurrentCampaignHeaderLayout$$Parcelable(CurrentCampaignHeaderLayout currentcampaignheaderlayout$$0) {
        this.currentCampaignHeaderLayout = currentcampaignheaderlayout$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(currentCampaignHeaderLayout, parcel, flags, new lo.a_2());
    }

    /**
     * The order of values here is the parcel layout. read must consume the same values in the same
     * order, or every later field is misread.
     */
    public static void write(CurrentCampaignHeaderLayout currentcampaignheaderlayout, Parcel parcel, int flags,
                             lo.a_2 identitymap) {
        int identity = identitymap.c(currentcampaignheaderlayout);
        // For any result other than -1, only that int is written and no fields follow; read must
        // then resolve it through its own identitymap.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitymap.e(currentcampaignheaderlayout));
            RangeDate$$Parcelable.write((RangeDate)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_subtitle"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_name"));
            // _flags layout: -1 for null, otherwise the size and then each string. For example,
            // [a, b] writes 2, a, b. An empty list writes 0 and reads back as an empty list, not
            // null.
            if(b_2.a(Campaign.class, currentcampaignheaderlayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)b_2.a(Campaign.class, currentcampaignheaderlayout, "_flags")).size());
                Iterator iterator = ((List)b_2.a(
                        Campaign.class, currentcampaignheaderlayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_bgColor"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_title"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_image"));
            // Written as 1 or 0. The value must be non-null, because unboxing a null Boolean
            // throws NullPointerException.
            parcel.writeInt(((Boolean)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)b_2.a(
                    Campaign.class, currentcampaignheaderlayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_positionedBy"));
            // Written with Java serialization and cast back to Embedded on read, so the stored
            // value must be Serializable.
            parcel.writeSerializable((Serializable)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_embedded"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_format"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_id"));
            parcel.writeString((String)b_2.a(Campaign.class, currentcampaignheaderlayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)b_2.a(
                    Campaign.class, currentcampaignheaderlayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)b_2.a(
                    Campaign.class, currentcampaignheaderlayout, "_target"), parcel, flags, identitymap);
            // _position layout: -1 for null, otherwise a marker 1 followed by the value. For
            // example, 7 writes 1, 7 and null writes -1.
            if(b_2.a(Campaign.class, currentcampaignheaderlayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)b_2.a(
                        Campaign.class, currentcampaignheaderlayout, "_position")).intValue());
            }

        }
    }

    /**
     * Consumes exactly the sequence that write produces, using the same identitymap for all nested
     * reads.
     */
    public static CurrentCampaignHeaderLayout read(Parcel parcel, lo.a_2 identitymap) {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.a(identity)) {
            if(identitymap.d(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CurrentCampaignHeaderLayout)identitymap.b(identity);
            }
        } else {
            int key = identitymap.g();
            // Needs the public no-arg constructor. The transient title is never set here, so it
            // stays 0.
            CurrentCampaignHeaderLayout entity = new CurrentCampaignHeaderLayout();
            // Passed to identitymap before any field is read, ahead of the nested reads below that
            // receive the same identitymap.
            identitymap.f(key, entity);
            b_2.b(Campaign.class, entity,
                    RangeDate$$Parcelable.read(parcel, identitymap), "_activeTime");
            b_2.b(Campaign.class, entity, parcel.readString(), "_subtitle");
            b_2.b(Campaign.class, entity, parcel.readString(), "_name");
            ArrayList flag;
            int _flags_input_size = parcel.readInt();
            // Any negative size reads as null, which matches the -1 that write emits; a size of 0
            // yields an empty list.
            if(_flags_input_size < 0) {
                flag = null;
            } else {
                flag = new ArrayList(_flags_input_size);

                for(int _flags_input_i = 0; _flags_input_i < _flags_input_size; ++_flags_input_i) {
                    String $private_flags$ = parcel.readString();
                    flag.add($private_flags$);
                }
            }

            b_2.b(Campaign.class, entity, flag, "_flags");
            b_2.b(Campaign.class, entity, parcel.readString(), "_bgColor");
            b_2.b(Campaign.class, entity, parcel.readString(), "_title");
            b_2.b(Campaign.class, entity, parcel.readString(), "_image");
            // Only 1 reads as true; any other int gives false.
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
            // This first int is only a null marker. The value follows it only when the marker is
            // not negative.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            b_2.b(Campaign.class, entity, position, "_position");
            // Passed to identitymap again under the identity read at the start, and only after
            // every field is filled.
            identitymap.f(identity, entity);
            return entity;
        }
    }

    public CurrentCampaignHeaderLayout getParcel() {
        return this.currentCampaignHeaderLayout;
    }
}
//CHECKSTYLE:ON
