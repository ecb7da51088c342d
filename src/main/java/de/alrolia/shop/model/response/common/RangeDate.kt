/*
 * Holds an optional pair of start and end date strings plus a range flag, as decoded from JSON or
 * restored from a parcel, and tells where the current moment falls against them. The three
 * nullable backing fields are the only stored state. Every other property is recomputed on each
 * access, parsing the strings through DateParser and reading the clock again. A start that fails
 * to parse becomes null and 0 millis, while an end that fails to parse falls back to the current
 * moment. Equality, hashing and the text form use only the three raw fields.
 */
package de.alrolia.shop.model.response.common

import dates.DateParser
import java.text.DateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName
import annotations.OptionalField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class RangeDate(
    @SerialName("range")  @field:JsonName("range")  @field:OptionalField private var _range: Boolean? = null,
    @SerialName("start")  @field:JsonName("start")  @field:OptionalField private val _start: String? = null,
    @SerialName("end")    @field:JsonName("end")    @field:OptionalField private val _end: String? = null
) : java.io.Serializable {

    val start: String
        get() = _start ?: ""

    val end: String
        get() = _end ?: ""

    private val currentTime: Long
        get() = Date().time

    /**
     * A start that fails to parse yields 0, so isUpcoming is false and the current-time window
     * opens 1 ms after the epoch.
     */
    private val startTime: Long
        get() = startDate?.time ?: 0

    private val endTime: Long
        get() = endDate?.time ?: 0

    val range: Boolean
        get() = _range ?: false

    val startDate: Date?
        get() = try {
            Date(DateParser.parser.parse(start).millis)
        } catch (e: Exception) {
            null
        }

    val endDate: Date?
        get() = try {
            Date(DateParser.parser.parse(end).millis)
        } catch (e: Exception) {
            Date()
        }

    val isUpcoming: Boolean
        get() = currentTime < startTime

    // Start is exclusive, end is exclusive
    val isCurrentTime: Boolean
        get() = currentTime in (startTime + 1) until endTime

    val isExpired: Boolean
        get() = currentTime > endTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RangeDate) return false
        if (_range != other._range) return false
        if (_start != other._start) return false
        if (_end != other._end) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _range?.hashCode() ?: 0
        result = 31 * result + (_start?.hashCode() ?: 0)
        result = 31 * result + (_end?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RangeDate(_range=$_range, _start=$_start, _end=$_end)"
    }

    /**
     * Formats the parsed start with the given format, or uses Date.toString() when format is null,
     * and returns an empty string when the start does not parse.
     */
    fun getStartDate(format: DateFormat?): String {

        val date = startDate
        if (date != null) {
            return if (format != null) {
                format.format(date)
            } else
                date.toString()
        }

        return ""

    }

    fun getEndDate(format: DateFormat?): String {

        val date = endDate
        if (date != null) {
            return if (format != null) {
                format.format(date)
            } else
                date.toString()
        }

        return ""

    }
}
