/*
 * Parcelable wrapper that carries a CampaignImageFormats through an Android Parcel with Parceler's
 * identity tracking. writeToParcel and CREATOR each start a new IdentityCollection and delegate to
 * the static write and read. Other wrappers can call write and read directly with their own
 * collection when this object is nested inside theirs. Both fields are copied by reflection
 * through InjectionUtil in a fixed order, original then medium215, and read must consume them in
 * that same order.
 */
package de.alrolia.shop.model.response.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CampaignImageFormats$$Parcelable
        implements Parcelable, ParcelWrapper<de.alrolia.shop.model.response.campaign.CampaignImageFormats> {

    private de.alrolia.shop.model.response.campaign.CampaignImageFormats campaignImageFormats;

    public CampaignImageFormats$$Parcelable(
            de.alrolia.shop.model.response.campaign.CampaignImageFormats campaignImageFormats) {
        this.campaignImageFormats = campaignImageFormats;
    }

    @Override
    public de.alrolia.shop.model.response.campaign.CampaignImageFormats getParcel() {
        return campaignImageFormats;
    }

    public static final Parcelable.Creator<CampaignImageFormats$$Parcelable> CREATOR
            = new Parcelable.Creator<CampaignImageFormats$$Parcelable>() {
        @Override
        public CampaignImageFormats$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read or write starts from a fresh org.parceler.IdentityCollection, so no mapping state is
            // shared between parcels.
            return new CampaignImageFormats$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CampaignImageFormats$$Parcelable[] newArray(int size) {
            return new CampaignImageFormats$$Parcelable[size];
        }
    };

    // Nothing such as a file descriptor is written, so no content flags are reported.
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(campaignImageFormats, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(de.alrolia.shop.model.response.campaign.CampaignImageFormats campaignImageFormats,
            Parcel parcel, int flags, org.parceler.IdentityCollection mapping) {
        // getKey yields -1 for an instance not yet written in this collection; an instance already
        // written is sent as its key alone, so a shared reference is stored once.
        int identity = mapping.getKey(campaignImageFormats);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, which goes into the parcel ahead of the field data so the
            // reader can register the instance under it.
            parcel.writeInt(mapping.put(campaignImageFormats));
            // The order original then medium215 is the parcel's only layout; changing it here
            // without changing read scrambles the two values.
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.CampaignImageFormats.class, campaignImageFormats, "original"));
            parcel.writeString((java.lang.String) InjectionUtil.getField(Object.class, de.alrolia.shop.model.response.campaign.CampaignImageFormats.class, campaignImageFormats, "medium215"));
        }
    }

    public static de.alrolia.shop.model.response.campaign.CampaignImageFormats read(Parcel parcel,
            org.parceler.IdentityCollection mapping) {
        // Example: if one instance is written twice, the parcel holds key, original, medium215 and
        // then the key again. The second read finds that key and returns the first instance.
        int id = parcel.readInt();
        final boolean hasId = mapping.containsKey(id);
        de.alrolia.shop.model.response.campaign.CampaignImageFormats campaignImageFormats;
        if (hasId) {
            // A reserved id belongs to an instance still being filled higher up this read, which
            // is a reference loop; this path throws rather than returning a half-built object.
            if (mapping.isReserved(id)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue. " +
                        " This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                );
            } else {
                return (de.alrolia.shop.model.response.campaign.CampaignImageFormats) mapping.get(id);
            }
        } else {
            // The empty instance is registered under a reserved key before any field is read.
            int key = mapping.reserve();
            campaignImageFormats = new de.alrolia.shop.model.response.campaign.CampaignImageFormats();
            mapping.put(key, campaignImageFormats);
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.CampaignImageFormats.class,
                    campaignImageFormats, "original", (java.lang.String) parcel.readString()
            );
            InjectionUtil.setField(
                    de.alrolia.shop.model.response.campaign.CampaignImageFormats.class,
                    campaignImageFormats, "medium215", (java.lang.String) parcel.readString()
            );
            // Registering under the id read from the parcel lets later back-references with that
            // id resolve to this same instance.
            mapping.put(id, campaignImageFormats);
        }
        return campaignImageFormats;
    }
}
