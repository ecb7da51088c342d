/*
 * Writes an UpcomingCampaignHeaderLayout into an Android Parcel and reads it back, following
 * Parceler's wrapper pattern. Both writeToParcel and CREATOR.createFromParcel open a new
 * IdentityCollection and pass it to the static write and read. Those methods reach the fields
 * declared on Campaign by reflection and share the collection with the nested RangeDate,
 * CampaignDiscount, ImagesElement and ApiTypedEntity writers and readers. Because values sit in
 * the parcel unlabelled, read depends on consuming them in exactly the sequence write emitted
 * them, and the two must be changed together.
 */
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

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

//CHECKSTYLE:OFF
public class UpcomingCampaignHeaderLayout$$Parcelable implements Parcelable, ParcelWrapper<UpcomingCampaignHeaderLayout> {
    /**
     * The instance this wrapper carries, written by writeToParcel and exposed by getParcel.
     */
    private UpcomingCampaignHeaderLayout upcomingCampaignHeaderLayout;

    /**
     * The Android framework reads this public static field by name to unparcel the wrapper, so its
     * name and modifiers must not change.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<UpcomingCampaignHeaderLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<UpcomingCampaignHeaderLayout$$Parcelable>() {
        public UpcomingCampaignHeaderLayout$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity collection per top-level read keeps identities scoped to this one
            // parcel.
            return new UpcomingCampaignHeaderLayout$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public UpcomingCampaignHeaderLayout$$Parcelable[] newArray(int size) {
            return new UpcomingCampaignHeaderLayout$$Parcelable[size];
        }
    };

    public UpcomingCampaignHeaderLayout$$Parcelable(UpcomingCampaignHeaderLayout upcomingcampaignheaderlayout$$0) {
        this.upcomingCampaignHeaderLayout = upcomingcampaignheaderlayout$$0;
    }

    public int describeContents() {
        // 0 reports no special contents such as file descriptors in the parcel data.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write numbers identities from scratch, matching the fresh collection on
        // the read side.
        write(upcomingCampaignHeaderLayout, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(UpcomingCampaignHeaderLayout upcomingcampaignheaderlayout, Parcel parcel, int flags,
                             org.parceler.IdentityCollection identitymap) {
        // getKey is -1 for an object not yet written in this pass, or its earlier identity
        // otherwise.
        int identity = identitymap.getKey(upcomingcampaignheaderlayout);
        if(identity != -1) {
            // Writing just the identity for an object seen before keeps shared references shared
            // and halts recursion on cycles; read maps the number back to the same instance.
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new identity, written before the fields so read can tell a
            // new instance from a back-reference. Registering first also lets the nested writes
            // refer back here.
            parcel.writeInt(identitymap.put(upcomingcampaignheaderlayout));
            RangeDate$$Parcelable.write((RangeDate)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_subtitle"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_name"));
            // Length-prefixed list with -1 for null: null writes -1, an empty list writes 0, and
            // ["a", "b", "c"] writes 3, "a", "b", "c".
            if(InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout, "_flags")).size());
                Iterator iterator = ((List)InjectionUtil.getField(
                        Object.class, Campaign.class, upcomingcampaignheaderlayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_bgColor"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_title"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_image"));
            // Encoded as 1 for true and 0 for false.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)InjectionUtil.getField(
                    Object.class, Campaign.class, upcomingcampaignheaderlayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_positionedBy"));
            // Stored as a java.io.Serializable in one piece; read casts it to Embedded.
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_embedded"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_format"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_id"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)InjectionUtil.getField(
                    Object.class, Campaign.class, upcomingcampaignheaderlayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)InjectionUtil.getField(
                    Object.class, Campaign.class, upcomingcampaignheaderlayout, "_target"), parcel, flags, identitymap);
            // A null Integer writes only -1, while a value like 12 writes 1 and then 12.
            if(InjectionUtil.getField(Object.class, Campaign.class, upcomingcampaignheaderlayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(
                        Object.class, Campaign.class, upcomingcampaignheaderlayout, "_position")).intValue());
            }

        }
    }

    public static UpcomingCampaignHeaderLayout read(Parcel parcel, org.parceler.IdentityCollection identitymap) {
        // Identity written by write: new, or pointing at an object already read earlier from the
        // same parcel.
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.containsKey(identity)) {
            // A reserved identity is one whose object is still mid-read, so seeing it again
            // signals a loop and the reader throws instead of returning a half-built object.
            if(identitymap.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UpcomingCampaignHeaderLayout)identitymap.get(identity);
            }
        } else {
            // Reserving and filling the slot before reading any field lets nested readers that
            // refer back to this object receive this same instance.
            int key = identitymap.reserve();
            // Created with the no-argument constructor; the transient title is not parcelled and
            // stays 0.
            UpcomingCampaignHeaderLayout entity = new UpcomingCampaignHeaderLayout();
            identitymap.put(key, entity);
            InjectionUtil.setField(Campaign.class, entity,
                    "_activeTime", RangeDate$$Parcelable.read(parcel, identitymap));
            InjectionUtil.setField(Campaign.class, entity, "_subtitle", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_name", parcel.readString());
            ArrayList flagList;
            // A negative size restores null, 0 restores an empty list, and n reads the next n
            // strings.
            int size = parcel.readInt();
            if(size < 0) {
                flagList = null;
            } else {
                flagList = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    String flag = parcel.readString();
                    flagList.add(flag);
                }
            }

            InjectionUtil.setField(Campaign.class, entity, "_flags", flagList);
            InjectionUtil.setField(Campaign.class, entity, "_bgColor", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_title", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_image", parcel.readString());
            // Only the stored value 1 becomes true.
            boolean wishlist = parcel.readInt() == 1;
            InjectionUtil.setField(Campaign.class, entity, "isAddedToWishList", Boolean.valueOf(wishlist));
            InjectionUtil.setField(Campaign.class, entity,
                    "_discount", CampaignDiscount$$Parcelable.read(parcel, identitymap));
            InjectionUtil.setField(Campaign.class, entity, "_positionedBy", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_embedded", (Embedded)parcel.readSerializable());
            InjectionUtil.setField(Campaign.class, entity, "_format", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_id", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_description", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity,
                    "_images", ImagesElement$$Parcelable.read(parcel, identitymap));
            InjectionUtil.setField(Campaign.class, entity,
                    "_target", ApiTypedEntity$$Parcelable.read(parcel, identitymap));
            Integer position;
            // A negative marker means null; otherwise the next int carries the value, matching
            // write's -1 or 1 prefix.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            InjectionUtil.setField(Campaign.class, entity, "_position", position);
            // Binds the finished entity to the parcel's identity so later references return it.
            identitymap.put(identity, entity);
            return entity;
        }
    }

    public UpcomingCampaignHeaderLayout getParcel() {
        // Returns the instance passed to the constructor or rebuilt through CREATOR.
        return this.upcomingCampaignHeaderLayout;
    }
}
//CHECKSTYLE:ON
