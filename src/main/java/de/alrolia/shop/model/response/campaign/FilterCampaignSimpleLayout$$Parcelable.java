/*
 * Converts a FilterCampaignSimpleLayout to and from an Android Parcel in Parceler's wrapper style.
 * writeToParcel and CREATOR.createFromParcel each create a new IdentityCollection and pass it to
 * the static write and read. Those reach the Campaign-declared fields by reflection and share the
 * collection with the nested RangeDate, CampaignDiscount, ImagesElement and ApiTypedEntity
 * converters. The parcel stores bare values with no names, so the order of reads in read must
 * match the order of writes in write exactly; any change to one needs the same change in the
 * other.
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
public class FilterCampaignSimpleLayout$$Parcelable implements Parcelable, ParcelWrapper<FilterCampaignSimpleLayout> {
    /**
     * Instance serialized by writeToParcel and returned by getParcel.
     */
    private FilterCampaignSimpleLayout filterCampaignSimpleLayout;

    /**
     * Android requires this public static CREATOR to recreate the wrapper from a parcel; nothing
     * here calls it directly.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<FilterCampaignSimpleLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<FilterCampaignSimpleLayout$$Parcelable>() {
        public FilterCampaignSimpleLayout$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity collection per top-level read means identities refer only to
            // objects from this parcel.
            return new FilterCampaignSimpleLayout$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public FilterCampaignSimpleLayout$$Parcelable[] newArray(int size) {
            return new FilterCampaignSimpleLayout$$Parcelable[size];
        }
    };

    public FilterCampaignSimpleLayout$$Parcelable(FilterCampaignSimpleLayout filtercampaignsimplelayout$$0) {
        this.filterCampaignSimpleLayout = filtercampaignsimplelayout$$0;
    }

    public int describeContents() {
        // 0 declares no special contents such as file descriptors in the flattened data.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Starting a new collection for each top-level write restarts identity numbering, just as
        // createFromParcel does on the reading side.
        write(filterCampaignSimpleLayout, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(FilterCampaignSimpleLayout filtercampaignsimplelayout, Parcel parcel, int flags, org.parceler.IdentityCollection identitymap) {
        // -1 means this object has not been written yet in the current pass; any other value is
        // the identity it received before.
        int identity = identitymap.getKey(filtercampaignsimplelayout);
        if(identity != -1) {
            // A repeated object is written as its identity alone, which preserves shared
            // references and prevents endless recursion on cycles.
            parcel.writeInt(identity);
        } else {
            // The identity returned by put is written ahead of the fields so read can recognise a
            // new instance. Registering before the nested writes lets them point back at this
            // object.
            parcel.writeInt(identitymap.put(filtercampaignsimplelayout));
            RangeDate$$Parcelable.write((RangeDate) InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_activeTime"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_subtitle"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_name"));
            // Lists go out as a size and then the elements, with -1 standing for null: [] writes
            // 0, ["x"] writes 1, "x", and null writes -1.
            if(InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_flags")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_flags")).size());
                Iterator iterator = ((List)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_flags")).iterator();

                while(iterator.hasNext()) {
                    String flag = (String)iterator.next();
                    parcel.writeString(flag);
                }
            }

            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_bgColor"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_title"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_image"));
            // Stored as 1 for true and 0 for false.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "isAddedToWishList")).booleanValue()?1:0);
            CampaignDiscount$$Parcelable.write((CampaignDiscount)InjectionUtil.getField(
                    Object.class, Campaign.class, filtercampaignsimplelayout, "_discount"), parcel, flags, identitymap);
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_positionedBy"));
            // Written whole as a java.io.Serializable; read casts it back to Embedded.
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_embedded"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_format"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_id"));
            parcel.writeString((String)InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout,
                    "_description"));
            ImagesElement$$Parcelable.write((ImagesElement)InjectionUtil.getField(
                    Object.class, Campaign.class, filtercampaignsimplelayout, "_images"), parcel, flags, identitymap);
            ApiTypedEntity$$Parcelable.write((ApiTypedEntity)InjectionUtil.getField(
                    Object.class, Campaign.class, filtercampaignsimplelayout, "_target"), parcel, flags, identitymap);
            // A null Integer writes only -1; a value such as 3 writes 1 and then 3.
            if(InjectionUtil.getField(Object.class, Campaign.class, filtercampaignsimplelayout, "_position")
                    == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(
                        Object.class, Campaign.class, filtercampaignsimplelayout, "_position")).intValue());
            }

        }
    }

    public static FilterCampaignSimpleLayout read(Parcel parcel, org.parceler.IdentityCollection identitymap) {
        // Either a new identity followed by fields, or a reference to an object already read from
        // this parcel.
        int identity = parcel.readInt();
        // An identity seen before refers to an instance that was already read
        if(identitymap.containsKey(identity)) {
            // Reserved means this object is still being built, so reaching it again is a loop that
            // cannot be resolved here and the read stops with an exception.
            if(identitymap.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FilterCampaignSimpleLayout)identitymap.get(identity);
            }
        } else {
            // The instance is registered before its fields are read so nested back-references
            // resolve to it.
            int key = identitymap.reserve();
            // Uses the no-argument constructor; the transient filter title is not read and remains
            // 0.
            FilterCampaignSimpleLayout entity = new FilterCampaignSimpleLayout();
            identitymap.put(key, entity);
            InjectionUtil.setField(Campaign.class, entity,
                    "_activeTime", RangeDate$$Parcelable.read(parcel, identitymap));
            InjectionUtil.setField(Campaign.class, entity, "_subtitle", parcel.readString());
            InjectionUtil.setField(Campaign.class, entity, "_name", parcel.readString());
            ArrayList flagList;
            // Size below 0 restores null, 0 gives an empty list, and n reads the next n strings.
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
            // Only 1 means true; anything else becomes false.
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
            // A negative marker means null; otherwise the following int is the value.
            if(parcel.readInt() < 0) {
                position = null;
            } else {
                position = Integer.valueOf(parcel.readInt());
            }

            InjectionUtil.setField(Campaign.class, entity, "_position", position);
            // Maps the parcel's identity to the finished entity for any later references.
            identitymap.put(identity, entity);
            return entity;
        }
    }

    public FilterCampaignSimpleLayout getParcel() {
        // Gives back the wrapped or rebuilt instance.
        return this.filterCampaignSimpleLayout;
    }
}
//CHECKSTYLE:ON
