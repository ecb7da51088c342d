/*
 * Holds a price as a nullable amount and currency, filled by Gson through the exposed serialized
 * names and marked for Parceler. Getters substitute 0 and an empty string for missing values,
 * while equality and hashing use the raw fields.
 */
package de.alrolia.shop.model.response.product;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SalesPrice implements Serializable {

    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    public double getAmount() {
        return amount != null ? amount : 0;
    }

    public String getCurrency() {
        return currency != null ? currency : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SalesPrice that = (SalesPrice) o;

        // Compares the raw boxed fields, so a missing amount does not equal 0.0 even though
        // getAmount reports 0 for both.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        return currency != null ? currency.equals(that.currency) : that.currency == null;
    }

    @Override
    public int hashCode() {
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SalesPrice{" + "amount=" + amount + ", currency='" + currency + '\'' + '}';
    }
}
