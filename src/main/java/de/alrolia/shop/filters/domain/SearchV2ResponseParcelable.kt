/*
 * Writes and reads a SearchV2Response to an Android Parcel behind a Parcelable wrapper. write and
 * read use the same layout, an int id followed by the Java-serialized data. They share an identity
 * collection so that an instance already handled in one pass is stored or resolved by its id
 * alone. CREATOR starts each read with a fresh identity collection.
 */
package de.alrolia.shop.filters.domain

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SearchV2Response$$Parcelable`(private var searchV2Response: SearchV2Response) : Parcelable,
    ParcelWrapper<SearchV2Response> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(searchV2Response, dest, flags, a_2())

    override fun getParcel(): SearchV2Response = searchV2Response

    companion object {

        @JvmStatic
        fun write(response: SearchV2Response, dest: Parcel, flags: Int, identityMap: a_2) {
            val `__nextId` = identityMap.getKey(response)
            // A key other than -1 means this instance was already written, so only its id goes out
            // as a back-reference.
            if (`__nextId` != -1) {
                dest.writeInt(`__nextId`)
                return
            }
            val `__id` = identityMap.put(response)
            dest.writeInt(`__id`)
            dest.writeSerializable(response.data)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): SearchV2Response {
            val `__id` = parcel.readInt()
            if (identityMap.containsKey(`__id`)) {
                // A reserved id belongs to an instance that is still being built, so returning it
                // would give back an unfinished object.
                if (identityMap.isReserved(`__id`)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(`__id`) as de.alrolia.shop.filters.domain.SearchV2Response
            }
            val `__key` = identityMap.reserve()
            val __return: SearchV2Response
            val data = parcel.readSerializable() as SearchV2ResponseData
            __return = SearchV2Response(data)
            // Stores the result under both the reserved key and the written id, so later
            // back-references resolve to this instance.
            identityMap.put(`__key`, __return)
            identityMap.put(`__id`, __return)
            return __return
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`SearchV2Response$$Parcelable`> = object : Parcelable.Creator<`SearchV2Response$$Parcelable`> {
            override fun newArray(size: Int): Array<`SearchV2Response$$Parcelable`?> =
            arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): `SearchV2Response$$Parcelable` =
            `SearchV2Response$$Parcelable`(read(source, a_2()))
        }
    }
}
