/*
 * Campaign image-format model that Gson fills from the JSON keys original and medium-215 and
 * Parceler can parcel; only fields marked with Expose are meant for a Gson configured to require
 * that annotation.
 */
package de.alrolia.shop.model.response.campaign;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CampaignImageFormats {
    @com.google.gson.annotations.Expose
    @SerializedName("original")
    private String original;

    @com.google.gson.annotations.Expose
    @SerializedName("medium-215")
    private String medium215;

    public String getMedium215ImageSize() {
        // Both getters turn a null field into an empty string, so callers never receive null.
        return medium215 == null ? "" : medium215;
    }

    public String getOriginal() {
        return original == null ? "" : original;
    }

    @Override
    public String toString() {
        // Only original is printed; medium215 is left out.
        return "CampaignImageFormats{" + "original='" + original + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CampaignImageFormats that = (CampaignImageFormats) o;

        // Equality and hashCode use only original, so two instances that differ only in medium215
        // compare equal and hash alike.
        return original != null ? original.equals(that.original) : that.original == null;
    }

    @Override
    public int hashCode() {
        return original != null ? original.hashCode() : 0;
    }
}
