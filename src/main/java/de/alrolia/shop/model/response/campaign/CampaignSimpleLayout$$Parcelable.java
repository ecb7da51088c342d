/*
 * Parcelable wrapper that writes and reads a CampaignSimpleLayout field by field through an
 * Android Parcel. The fields are declared on Campaign and are reached by reflection with
 * InjectionUtil against Campaign.class. layoutResourceId is never written, so an unparcelled
 * instance has it at 0. Nested RangeDate, CampaignDiscount, ImagesElement and ApiTypedEntity
 * values go through their own wrappers' static write and read with the same IdentityCollection.
 * The parcel holds no field names, so write and read must list every field in exactly the same
 * order.
 */
package de.alrolia.shop.model.response.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import de.alrolia.shop.model.response.common.ApiTypedEntity;
import de.alrolia.shop.model.response.common.RangeDate;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CampaignSimpleLayout$$Parcelable
        implements Parcelable, ParcelWrapper<de.alrolia.shop.model.response.campaign.CampaignSimpleLayout> {

    // The wrapped instance; getParcel returns it, including after createFromParcel.
    private de.alrolia.shop.model.response.campaign.CampaignSimpleLayout campaignSimpleLayout;

    public CampaignSimpleLayout$$Parcelable(
            de.alrolia.shop.model.response.campaign.CampaignSimpleLayout campaignSimpleLayout) {
        this.campaignSimpleLayout = campaignSimpleLayout;
    }

    @Override
    public de.alrolia.shop.model.response.campaign.CampaignSimpleLayout getParcel() {
        return campaignSimpleLayout;
    }

    public static final Parcelable.Creator<CampaignSimpleLayout$$Parcelable> CREATOR
            = new Parcelable.Creator<CampaignSimpleLayout$$Parcelable>() {
        public CampaignSimpleLayout$$Parcelable createFromParcel(Parcel parcel) {
            return new CampaignSimpleLayout$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public CampaignSimpleLayout$$Parcelable[] newArray(int size) {
            return new CampaignSimpleLayout$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts its own IdentityCollection, matching the fresh one in
        // createFromParcel, so identity keys restart for every parcel.
        write(campaignSimpleLayout, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(de.alrolia.shop.model.response.campaign.CampaignSimpleLayout campaignSimpleLayout,
            Parcel parcel, int flags, org.parceler.IdentityCollection mapping) {
        // -1 means this instance is not yet in the collection; otherwise only its key is written,
        // and the reader maps the key back to the instance it already built.
        int identity = mapping.getKey(campaignSimpleLayout);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key comes before any field data; the reader registers the instance under
            // that same value.
            parcel.writeInt(mapping.put(campaignSimpleLayout));
            // Nested wrappers get the same mapping and flags, so an object reached twice within
            // one parcel is written once and read back as one shared instance.
            de.alrolia.shop.model.response.common.RangeDate$$Parcelable.write((RangeDate) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_activeTime"), parcel, flags, mapping);
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_subtitle"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_name"));
            // Lists are length-prefixed: -1 marks null, otherwise the size is followed by each
            // string. For example, a two-item list is written as 2 and then the two strings; an
            // empty list is 0 with nothing after it, which the reader keeps apart from null.
            if ((java.util.List) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_flags") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((java.util.List) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_flags")).size());
                for (java.lang.String item : (java.util.List<java.lang.String>) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_flags")) {
                    parcel.writeString(item);
                }
            }
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_bgColor"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_title"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_image"));
            // The boolean is stored as an int, 1 or 0.
            parcel.writeInt(((java.lang.Boolean) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "isAddedToWishList")).booleanValue() ? 1 : 0);
            de.alrolia.shop.model.response.campaign.CampaignDiscount$$Parcelable.write((CampaignDiscount) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_discount"), parcel, flags, mapping);
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_positionedBy"));
            // _embedded uses Java serialization instead of a wrapper, so whatever is stored there
            // must be Serializable, and read casts it back to Embedded.
            parcel.writeSerializable((java.io.Serializable) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_embedded"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_format"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_id"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_description"));
            de.alrolia.shop.model.response.campaign.ImagesElement$$Parcelable.write((ImagesElement) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_images"), parcel, flags, mapping);
            de.alrolia.shop.model.response.common.ApiTypedEntity$$Parcelable.write((ApiTypedEntity) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_target"), parcel, flags, mapping);
            // A nullable Integer gets a marker: -1 for null, or 1 followed by the value. For
            // example, a position of 5 is written as 1 and then 5.
            if ((java.lang.Integer) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_position") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((java.lang.Integer) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.Campaign.class, campaignSimpleLayout, "_position")).intValue());
            }
        }
    }

    public static de.alrolia.shop.model.response.campaign.CampaignSimpleLayout read(Parcel parcel,
            org.parceler.IdentityCollection mapping) {
        // The first int is the identity key from write; if this collection already knows it, the
        // entry is a back-reference.
        int id = parcel.readInt();
        final boolean hasId = mapping.containsKey(id);
        de.alrolia.shop.model.response.campaign.CampaignSimpleLayout campaignSimpleLayout;
        if (hasId) {
            // A reserved id means the instance is still being filled further up this same read,
            // which is a loop this path rejects.
            if (mapping.isReserved(id)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue. " +
                        " This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                );
            } else {
                return (de.alrolia.shop.model.response.campaign.CampaignSimpleLayout) mapping.get(id);
            }
        } else {
            // The empty instance is registered under a reserved key before its fields are read,
            // because nested reads share this collection.
            int key = mapping.reserve();
            campaignSimpleLayout = new de.alrolia.shop.model.response.campaign.CampaignSimpleLayout();
            mapping.put(key, campaignSimpleLayout);
            // Read order mirrors write: _activeTime, _subtitle, _name, _flags, _bgColor, _title,
            // _image, isAddedToWishList, _discount, _positionedBy, _embedded, _format, _id,
            // _description, _images, _target, _position.
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_activeTime", (RangeDate) de.alrolia.shop.model.response.common.RangeDate$$Parcelable.read(parcel, mapping)
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_subtitle", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_name", (java.lang.String) parcel.readString()
            );
            java.util.ArrayList<java.lang.String> flags;
            {
                int N = parcel.readInt();
                // A negative length is the -1 null marker from write; a length of 0 gives an empty
                // list, not null.
                if (N < 0) {
                    flags = null;
                } else {
                    flags = new java.util.ArrayList<java.lang.String>(N);
                    for (int i = 0; i < N; i++) {
                        flags.add((java.lang.String) parcel.readString());
                    }
                }
            }
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_flags", (java.util.List) flags
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_bgColor", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_title", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_image", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "isAddedToWishList", (boolean) (parcel.readInt() == 1)
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_discount", (CampaignDiscount) de.alrolia.shop.model.response.campaign.CampaignDiscount$$Parcelable.read(parcel, mapping)
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_positionedBy", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_embedded", (Embedded) parcel.readSerializable()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_format", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_id", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_description", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_images", (ImagesElement) de.alrolia.shop.model.response.campaign.ImagesElement$$Parcelable.read(parcel, mapping)
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_target", (ApiTypedEntity) de.alrolia.shop.model.response.common.ApiTypedEntity$$Parcelable.read(parcel, mapping)
            );
            java.lang.Integer _position;
            {
                int i = parcel.readInt();
                // Any non-negative marker, including the 1 that write emits, means an int value
                // follows; -1 leaves the position null.
                if (i >= 0) {
                    _position = parcel.readInt();
                } else {
                    _position = null;
                }
            }
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.Campaign.class,
                    campaignSimpleLayout, "_position", _position
            );
            // Registering under the id read from the parcel lets later back-references in this
            // read resolve to this same instance.
            mapping.put(id, campaignSimpleLayout);
        }
        return campaignSimpleLayout;
    }
}
