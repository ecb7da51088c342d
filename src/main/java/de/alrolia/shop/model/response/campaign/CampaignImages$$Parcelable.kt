/*
 * Wraps a CampaignImages so it can cross an Android Parcel. writeToParcel and CREATOR each start a
 * fresh identity collection and hand off to the static write and read, which other wrappers can
 * call with their own shared collection when this object is nested. Each object goes out as an int
 * reference id. Only on its first appearance is the id followed by its two ApiApp fields, which
 * are passed to ApiApp's wrapper with the same collection. Read must consume exactly what write
 * produced, in the same order.
 */
package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.common.ApiApp
import de.alrolia.shop.model.response.common.`ApiApp$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CampaignImages$$Parcelable`(private val campaignImages: CampaignImages?) : Parcelable,
    ParcelWrapper<CampaignImages?> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new collection per top-level write means repeated references are only collapsed within
        // this one parcel.
        write(campaignImages, parcel, flags, a_2())
    }

    override fun getParcel(): CampaignImages? {
        return campaignImages
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`CampaignImages$$Parcelable`> = object : Parcelable.Creator<`CampaignImages$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `CampaignImages$$Parcelable` {
                return `CampaignImages$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`CampaignImages$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): CampaignImages? {
            val __restore_ref_id = parcel.readInt()
            // An id that is already known means the writer sent only a back reference. A reserved
            // entry is an object whose fields are still being read.
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as CampaignImages?
            }
            // The empty copy is registered under a newly reserved id before its fields are read,
            // and under the id from the parcel only after both ApiApp fields are done.
            val __parent_ref_id = identity.reserve()
            val __copy = CampaignImages()
            identity.put(__parent_ref_id, __copy)
            // _app must be read before _appListing because write emits them in that order. Both
            // fields are reached by name string, so renaming them breaks reading and writing
            // alike.
            InjectionUtil.setField(CampaignImages::class.java, __copy, "_app", `ApiApp$$Parcelable`.read(parcel, identity))
            InjectionUtil.setField(CampaignImages::class.java, __copy, "_appListing", `ApiApp$$Parcelable`.read(parcel, identity))
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(campaignImages: CampaignImages?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(campaignImages)
            // Any key other than -1 means this instance was already written into this parcel, so
            // only its id goes out.
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            parcel.writeInt(identity.put(campaignImages))
            `ApiApp$$Parcelable`.write(InjectionUtil.getField(Any::class.java, CampaignImages::class.java, campaignImages, "_app") as ApiApp?, parcel, flags, identity)
            `ApiApp$$Parcelable`.write(InjectionUtil.getField(Any::class.java, CampaignImages::class.java, campaignImages, "_appListing") as ApiApp?, parcel, flags, identity)
        }
    }
}
