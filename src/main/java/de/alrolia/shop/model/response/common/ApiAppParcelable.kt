/*
 * Writes an ApiApp into an Android Parcel and rebuilds it from one, reaching its private fields by
 * name through InjectionUtil. The nested variants, campaign formats and device pixel ratios are
 * delegated to their own Parcelable helpers. Those helpers receive the same identity collection,
 * so an object shared across the graph is written once and later only referenced by id. The layout
 * is an id, the variant count and entries, the campaign formats, the url, then the pixel ratios;
 * read and write must keep this order.
 */
package de.alrolia.shop.model.response.common

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.campaign.CampaignAppFormats
import de.alrolia.shop.model.response.campaign.`CampaignAppFormats$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ApiApp$$Parcelable`(private var apiApp: ApiApp?) : Parcelable, ParcelWrapper<ApiApp?> {

    override fun getParcel(): ApiApp? {
        return apiApp
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write uses a new identity collection, so ids are only shared within that
        // one parcel.
        write(apiApp, dest, flags, a_2())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ApiApp$$Parcelable`?> =
            object : Parcelable.Creator<`ApiApp$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `ApiApp$$Parcelable`? {
                    return `ApiApp$$Parcelable`(read(source, a_2()))
                }

                override fun newArray(size: Int): Array<`ApiApp$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            source: Parcel,
            identityMap: a_2,
        ): ApiApp? {
            val id = source.readInt()
            // An id already known to the identity map refers to an instance read earlier
            if (identityMap.containsKey(id)) {
                // A reserved id points at an unfinished instance, which the message treats as a
                // loop, so reading stops with an exception.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.",
                    )
                }
                return identityMap.get(id) as ApiApp?
            } else {
                val reservedId = identityMap.reserve()
                val apiApp: ApiApp = ApiApp()
                // The empty ApiApp is created and stored under a reserved id before any nested
                // read, and its fields are filled in afterwards.
                identityMap.put(reservedId, apiApp)
                // A negative size marks a null list
                val variantsSize = source.readInt()
                var variants: List<ApiTypedEntity?>? = null
                // A size of zero gives an empty list rather than null: [a, b] arrives as 2
                // followed by a and b, while a null list arrives as -1 and stays null.
                if (variantsSize >= 0) {
                    val variantsList = ArrayList<ApiTypedEntity?>(variantsSize)
                    for (index in 0..<variantsSize) {
                        variantsList.add(`ApiTypedEntity$$Parcelable`.read(source, identityMap))
                    }
                    variants = variantsList
                }
                InjectionUtil.setField(ApiApp::class.java, apiApp, "_variants", variants)
                InjectionUtil.setField(
                    ApiApp::class.java,
                    apiApp,
                    "_campaignAppFormats",
                    `CampaignAppFormats$$Parcelable`.read(source, identityMap),
                )
                // The url is read between the campaign formats and the pixel ratios, matching
                // where write puts it.
                InjectionUtil.setField(ApiApp::class.java, apiApp, "_url", source.readString())
                InjectionUtil.setField(
                    ApiApp::class.java,
                    apiApp,
                    "_devicePixelRatios",
                    `DevicePixelRatios$$Parcelable`.read(source, identityMap),
                )
                // From here on, any later reference to this id in the same parcel returns this
                // object.
                identityMap.put(id, apiApp)

                return apiApp
            }
        }

        @JvmStatic
        fun write(
            apiApp: ApiApp?,
            dest: Parcel,
            parcelFlags: Int,
            identityMap: a_2,
        ) {
            val existingId: Int
            // An instance written before is stored only as a reference to its id
            if (identityMap.getKey(apiApp).also { existingId = it } != -1) {
                dest.writeInt(existingId)
            } else {
                dest.writeInt(identityMap.put(apiApp))
                if (InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_variants") == null) {
                    dest.writeInt(-1)
                } else {
                    // The field is fetched again by name for the size and for each element, and
                    // every element goes through the variant helper with the shared identity
                    // collection.
                    val variantsSize =
                        (InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_variants") as List<*>).size
                    dest.writeInt(variantsSize)
                    for (i in 0..<variantsSize) {
                        `ApiTypedEntity$$Parcelable`.write(
                            ((InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_variants")) as List<ApiTypedEntity>)[i],
                            dest,
                            parcelFlags,
                            identityMap,
                        )
                    }
                }
                // The campaign formats are written after the variants and before the url, the same
                // position read takes them from.
                `CampaignAppFormats$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_campaignAppFormats")
                        as CampaignAppFormats?,
                    dest,
                    parcelFlags,
                    identityMap,
                )
                dest.writeString(
                    InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_url") as String?,
                )
                // The pixel ratios come last, matching the last field that read takes from the
                // parcel.
                `DevicePixelRatios$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, ApiApp::class.java, apiApp, "_devicePixelRatios")
                        as DevicePixelRatios?,
                    dest,
                    parcelFlags,
                    identityMap,
                )
            }
        }
    }
}
