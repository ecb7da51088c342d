/*
 * Parcels a StartPageContentSummary for Android by reading and writing its fields through
 * reflection in one fixed order. writeToParcel and CREATOR.createFromParcel each create a fresh
 * identity collection and pass it to the companion write and read. Those methods pass the same
 * collection on to Error$$Parcelable, so an instance reached twice is written once and later
 * referred to by its id. write emits an int id, then the five own strings, the ApiResponse data,
 * the ApiError error and the Error fields. read consumes that same sequence, so the two lists must
 * stay aligned field for field.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.common.ParcelableWrapperSerializer
import de.alrolia.shop.model.response.common.ApiResponse
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.error.Error
import de.alrolia.shop.model.response.error.`Error$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one summary instance; writeToParcel serializes it and getParcel hands it back.
 */
public class `StartPageContentSummary$$Parcelable`(
    private var startPageContentSummary: StartPageContentSummary<*>
) : Parcelable, ParcelWrapper<StartPageContentSummary<*>> {

    /**
     * 0 tells Android the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A new collection per call means the ids written only refer to instances written
                // during this call.
                val parcelerIdentityMap = a_2()
                write(startPageContentSummary, parcel, flags, parcelerIdentityMap)
            }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`StartPageContentSummary$$Parcelable`> =
            object : Parcelable.Creator<`StartPageContentSummary$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `StartPageContentSummary$$Parcelable` {
                    // Like writeToParcel, each read starts with an empty collection, so ids read
                    // back line up with the ids handed out during the matching write.
                    val parcelerIdentityMap = a_2()
                    return `StartPageContentSummary$$Parcelable`(read(parcel, parcelerIdentityMap))
                }

                override fun newArray(size: Int): Array<`StartPageContentSummary$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Reads one summary from the parcel's current position: either a bare id for an instance
         * read earlier, or a new id followed by all fields. For example, ids 5 and later 5 again
         * return the same object both times.
         */
        public fun read(parcel: Parcel, parcelerIdentityMap: a_2): StartPageContentSummary<*> {
            // identity id of this instance within the parcel
            val id = parcel.readInt()

            // an id seen before refers to an instance that was already read, so return that one
            if (parcelerIdentityMap.containsKey(id)) {
                // an id that is reserved but not yet filled means an instance loop
                if (parcelerIdentityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                            "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelerIdentityMap.get(id) as StartPageContentSummary<*>
            }

            // reserve an entry in the identity map for this object
            val parcelableWrapper = StartPageContentSummary<Any>()
            // The placeholder entry puts the new object in the collection before its fields are
            // read, while the nested Error read uses the same collection.
            val generatedId = parcelerIdentityMap.reserve()
            parcelerIdentityMap.put(generatedId, parcelableWrapper)

            // read every field in parcel order

            InjectionUtil.setField(
                StartPageContentSummary::class.java,
                parcelableWrapper,
                "endDate",
                parcel.readString()
            )
            InjectionUtil.setField(
                StartPageContentSummary::class.java,
                parcelableWrapper,
                "name",
                parcel.readString()
            )
            InjectionUtil.setField(
                StartPageContentSummary::class.java,
                parcelableWrapper,
                "id",
                parcel.readString()
            )
            // a null type leaves the property unset
            parcel.readString()?.let { parcelableWrapper.type = it }
            // type sits between id and startDate, matching the order in write.
            InjectionUtil.setField(
                StartPageContentSummary::class.java,
                parcelableWrapper,
                "startDate",
                parcel.readString()
            )

            // data is declared on ApiResponse, so that class is the field's owner here. fromParcel
            // must consume exactly what toParcel wrote, because every later field is read from the
            // bytes that follow.
            val startPageParcel = ParcelableWrapperSerializer()
            InjectionUtil.setField(
                ApiResponse::class.java,
                parcelableWrapper,
                "data",
                startPageParcel.fromParcel(parcel)
            )

            // fields inherited from ApiError and Error
            InjectionUtil.setField(
                ApiError::class.java,
                parcelableWrapper,
                "error",
                `Error$$Parcelable`.read(parcel, parcelerIdentityMap)
            )
            // code, message, internalCode and status are declared on Error, so Error is the field
            // owner for them.
            InjectionUtil.setField(Error::class.java, parcelableWrapper, "code", parcel.readString())
            InjectionUtil.setField(Error::class.java, parcelableWrapper, "message", parcel.readString())
            InjectionUtil.setField(Error::class.java, parcelableWrapper, "internalCode", parcel.readString())
            // status is read as a plain int, mirroring writeInt at the end of write.
            InjectionUtil.setField(Error::class.java, parcelableWrapper, "status", parcel.readInt())

            // register the finished object under the id read from the parcel and return it
            parcelerIdentityMap.put(id, parcelableWrapper)
            // The returned object is also stored under the parcel id, so later references to that
            // id resolve to it.
            return parcelableWrapper
        }

        /**
         * Writes one summary into the parcel, sharing parcelerIdentityMap with nested writes so
         * repeated instances are written only once.
         */
        public fun write(
            startPageContentSummary: StartPageContentSummary<*>,
            parcel: Parcel,
            flags: Int,
            parcelerIdentityMap: a_2
        ) {
            // an instance written before is only referenced by its id
            val id = parcelerIdentityMap.getKey(startPageContentSummary)
            // -1 means the instance is not yet in the collection and its fields must be written in
            // full.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // write an id for this instance to the parcel
            val generatedId = parcelerIdentityMap.put(startPageContentSummary)
            // For example, if put returns 3, the parcel gets 3 and then the fields; a second write
            // of the same object emits only 3.
            parcel.writeInt(generatedId)

            // and write out the rest of the fields
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, StartPageContentSummary::class.java,
                    startPageContentSummary,
                    "endDate"
                ) as String?
            )
            // Each string is written even when it is null, so read always finds a value in every
            // slot.
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, StartPageContentSummary::class.java,
                    startPageContentSummary,
                    "name"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, StartPageContentSummary::class.java,
                    startPageContentSummary,
                    "id"
                ) as String?
            )
            // read from the field so an unset type is written as null
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, StartPageContentSummary::class.java,
                    startPageContentSummary,
                    "type"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, StartPageContentSummary::class.java,
                    startPageContentSummary,
                    "startDate"
                ) as String?
            )

            // toParcel writes data between startDate and error, the same slot fromParcel reads in
            // read.
            val startPageParcel = ParcelableWrapperSerializer()
            startPageParcel.toParcel(
                InjectionUtil.getField(
                    Any::class.java, ApiResponse::class.java,
                    startPageContentSummary,
                    "data"
                ),
                parcel
            )

            // fields inherited from ApiError and Error
            `Error$$Parcelable`.write(
                InjectionUtil.getField(
                    Any::class.java, ApiError::class.java,
                    startPageContentSummary,
                    "error"
                ) as Error?,
                parcel,
                flags,
                parcelerIdentityMap
            )
            // The error object comes before these four Error fields, matching the order in read.
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, Error::class.java,
                    startPageContentSummary,
                    "code"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, Error::class.java,
                    startPageContentSummary,
                    "message"
                ) as String?
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, Error::class.java,
                    startPageContentSummary,
                    "internalCode"
                ) as String?
            )
            // The cast expects status to hold an Int, because writeInt takes a non-null value.
            parcel.writeInt(
                InjectionUtil.getField(
                    Any::class.java, Error::class.java,
                    startPageContentSummary,
                    "status"
                ) as Int
            )
        }
    }

    /**
     * Returns the wrapped instance itself, either the one passed to the constructor or the one
     * built by read.
     */
    override fun getParcel(): StartPageContentSummary<*> {
        return startPageContentSummary
    }
}
