/*
 * Holds a campaign discount read from JSON by Gson, with percentage and type mapped to their JSON
 * keys, and is also marked for Parceler and kotlinx serialization. getPercentageInt turns the
 * fractional percentage into a whole-number magnitude. Equality and hashing use only percentage
 * and type.
 */
package de.alrolia.shop.model.response.campaign

import java.io.Serializable

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import kotlinx.serialization.Serializable as KSerializable

import org.parceler.Parcel

@Parcel
@KSerializable
class CampaignDiscount : Serializable {
    @a_2
    @c_2("percentage")
    var percentage: Float = 0f
        private set

    @a_2
    @c_2("type")
    val type: String = ""

    @a_2
    val mode: String = ""

    @a_2
    val value: String = ""

    fun getPercentageInt(): Int {
        // Scales and truncates toward zero, then drops the sign; for example, -0.25f becomes -25
        // and is returned as 25.
        var perc = (percentage * 100).toInt()
        if (perc < 0) {
            perc *= -1
        }
        return perc
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CampaignDiscount
        if (java.lang.Float.compare(that.percentage, percentage) != 0) return false
        return type == that.type
    }

    override fun hashCode(): Int {
        // Both zeros compare equal to +0.0f here and hash to 0. Float.compare in equals still
        // tells them apart, which only causes a hash collision.
        var result = if (percentage != +0.0f) java.lang.Float.floatToIntBits(percentage) else 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignDiscount{" +
                "percentage=" + percentage +
                ", type='" + type + '\'' +
                '}'
    }
}
