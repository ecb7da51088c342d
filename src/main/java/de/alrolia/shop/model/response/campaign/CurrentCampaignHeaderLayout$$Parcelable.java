/*
 * Flattens a CurrentCampaignHeaderLayout into an Android Parcel and rebuilds it, following
 * Parceler's wrapper pattern. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection. They hand it to the static write and read, which reach the fields declared
 * on Campaign by reflection and pass the same collection on to the nested RangeDate,
 * CampaignDiscount, ImagesElement and ApiTypedEntity writers and readers. A Parcel carries no
 * field tags, so read must consume values in exactly the order write produced them. Adding,
 * removing or reordering a field in one method but not the other shifts every later value.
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
public class CurrentCampaignHeaderLayout$$Parcelable implements Parcelable, ParcelWrapper<CurrentCampaignHeaderLayout> {
    /**
     * The wrapped instance: writeToParcel serializes it and getParcel hands it back.
     */
    private CurrentCampaignHeaderLayout currentCampaignHeaderLayout;

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public, static
     * and named CREATOR even though nothing here references it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<CurrentCampaignHeaderLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<CurrentCampaignHeaderLayout$$Parcelable>() {
        public CurrentCampaignHeaderLayout$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity collection, so identities only resolve
            // against objects read earlier from this same parcel.
            return new CurrentCampaignHeaderLayout$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public CurrentCampaignHeaderLayout$$Parcelable[] newArray(int size) {
            return new CurrentCampaignHeaderLayout$$Parcelable[size];
        }
    };

    public CurrentCampaignHeaderLayout$$Parcelable(CurrentCampaignHeaderLayout currentcampaignheaderlayout$$0) {
        this.currentCampaignHeaderLayout = currentcampaignheaderlayout$$0;
    }

    public int describeContents() {
        // 0 marks that the flattened data holds no special contents such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection means identity numbering restarts for every top-level write, matching
        // the fresh collection createFromParcel uses.
        write(currentCampaignHeaderLayout, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(CurrentCampaignHeaderLayout currentcampaignheaderlayout, Parcel parcel, int flags,
                             org.parceler.IdentityCollection identitymap) {
        // getKey gives -1 for an object not yet written in this pass, otherwise the identity it
        // was given earlier.
        int identity = identitymap.getKey(currentcampaignheaderlayout);
        if(identity != -1) {
            // For an object already written, only its identity goes out. This keeps shared
            // references shared and stops a cycle from recursing forever, and read turns the
            // number back into the same instance.
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which is written before the
            // fields so read can tell a new instance from a back-reference. Registering first also
            // lets the nested writes below refer back to this object.
            parcel.writeInt(identitymap.put(currentcampaignheaderlayout));
            RangeDate$$Parcelable.write((RangeDate)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_subtitle"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_name"));
            // A list becomes its length followed by each element, with -1 marking null so read can
            // tell null from empty: null writes -1, an empty list writes 0, and ["a", "b"] writes
            // 2, "a", "b".
            if(InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout, "_flags")).size());
                Iterator iterator = ((List)InjectionUtil.getField(
                        Object.class, Campaign.class, currentcampaignheaderlayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_bgColor"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_title"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_image"));
            // The Boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)InjectionUtil.getField(
                    Object.class, Campaign.class, currentcampaignheaderlayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_positionedBy"));
            // Written as a java.io.Serializable rather than field by field; read casts the result
            // back to Embedded.
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_embedded"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_format"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_id"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)InjectionUtil.getField(
                    Object.class, Campaign.class, currentcampaignheaderlayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)InjectionUtil.getField(
                    Object.class, Campaign.class, currentcampaignheaderlayout, "_target"), parcel, flags, identitymap);
            // A nullable Integer becomes a marker int plus the value: null writes only -1, while 7
            // writes 1 and then 7.
            if(InjectionUtil.getField(Object.class, Campaign.class, currentcampaignheaderlayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(
                        Object.class, Campaign.class, currentcampaignheaderlayout, "_position")).intValue());
            }

        }
    }

    public static CurrentCampaignHeaderLayout read(Parcel parcel, org.parceler.IdentityCollection identitymap) {
        // The first int is the identity write assigned, either a new one or a reference to an
        // object written earlier in the same parcel.
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.containsKey(identity)) {
            // A reserved identity belongs to an object whose read has begun but not finished.
            // Meeting it again means a reference loop this reader cannot resolve, so it throws.
            if(identitymap.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CurrentCampaignHeaderLayout)identitymap.get(identity);
            }
        } else {
            // A slot is reserved and filled with the empty instance before any field is read, so
            // nested readers that meet a back-reference to this object receive this same instance.
            int key = identitymap.reserve();
            // Built through the no-argument constructor; the transient title is not in the parcel
            // and stays 0.
            CurrentCampaignHeaderLayout entity = new CurrentCampaignHeaderLayout();
            identitymap.put(key, entity);
            InjectionUtil.setField(Campaign.class, entity,
                    "_activeTime", RangeDate$$Parcelable.read(parcel, identitymap));
            InjectionUtil.setField(Campaign.class, entity, "_subtitle", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_name", parcel.readString());
            ArrayList flag;
            // A negative size means write saw a null list, while 0 yields an empty list rather
            // than null.
            int _flags_input_size = parcel.readInt();
            if(_flags_input_size < 0) {
                flag = null;
            } else {
                flag = new ArrayList(_flags_input_size);

                for(int _flags_input_i = 0; _flags_input_i < _flags_input_size; ++_flags_input_i) {
                    String $private_flags$ = parcel.readString();
                    flag.add($private_flags$);
                }
            }

            InjectionUtil.setField(Campaign.class, entity, "_flags", flag);
            InjectionUtil.setField(Campaign.class, entity, "_bgColor", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_title", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_image", parcel.readString());
            // Any stored value other than 1 reads as false.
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
            // The marker comes first, and only when it is not negative does a second int hold the
            // value, mirroring write's -1 or 1 prefix.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            InjectionUtil.setField(Campaign.class, entity, "_position", position);
            // Records the finished entity under the identity read from the parcel, so later
            // back-references with that number return it.
            identitymap.put(identity, entity);
            return entity;
        }
    }

    public CurrentCampaignHeaderLayout getParcel() {
        // Returns the instance given to the constructor, or the one rebuilt by CREATOR.
        return this.currentCampaignHeaderLayout;
    }
}
//CHECKSTYLE:ON
