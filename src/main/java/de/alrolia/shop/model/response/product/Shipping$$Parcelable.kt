/*
 * Flattens a Shipping into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR
 * hand the work to the static write and read methods, which share an identity cache so that an
 * instance met twice is stored once and shared again when read back. Both methods walk the same
 * field order: date range, cost, then type. RangeDate and Cost go through their own wrappers with
 * the same cache, and the private fields are reached by reflection through InjectionUtil.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.common.`RangeDate$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Shipping$$Parcelable`(
    private val shipping: Shipping?
) : Parcelable, ParcelWrapper<Shipping> {

    override fun getParcel(): Shipping? = shipping

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity cache, so repeated instances are detected
        // only within this one Shipping graph.
        write(shipping, parcel, flags, a_2())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Shipping$$Parcelable`> =
            object : Parcelable.Creator<`Shipping$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel?): `Shipping$$Parcelable` {
                    return `Shipping$$Parcelable`(
                        read(
                            parcel!!,
                            a_2()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`Shipping$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(shipping: Shipping?, parcel: Parcel?, flags: Int, cache: a_2) {
            // A key other than -1 means this instance was already written earlier in this pass, so
            // only its key goes out and read resolves it from its cache.
            val identity: Int = cache.getKey(shipping)
            if (identity != -1) {
                parcel!!.writeInt(identity)
            } else {
                // The instance is registered before its fields are written, so nested writers that
                // meet it again emit just its key.
                val randId: Int = cache.put(shipping)
                parcel!!.writeInt(randId)
                `RangeDate$$Parcelable`.write(
                    InjectionUtil.getField(
                        Any::class.java, Shipping::class.java,
                        shipping,
                        "_rangeDate"
                    ) as RangeDate?, parcel, flags, cache
                )
                `Cost$$Parcelable`.write(
                    InjectionUtil.getField(
                        Any::class.java, Shipping::class.java,
                        shipping,
                        "_cost"
                    ) as Cost?, parcel, flags, cache
                )
                // Type is written last, after rangeDate and cost, and read must take the values in
                // exactly this order or every later value is misread.
                parcel.writeString(
                    InjectionUtil.getField(
                        Any::class.java, Shipping::class.java,
                        shipping,
                        "_type"
                    ) as String?
                )
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, cache: a_2): Shipping? {
            val identity: Int = parcel.readInt()
            if (cache.containsKey((identity))) {
                // A key that is still reserved belongs to an object whose fields are being read
                // right now, so the stream points back into an unfinished object and reading
                // stops.
                if (cache.isReserved((identity))) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return cache.get((identity)) as Shipping?
                }
            }

            // The empty entity is created and cached before its nested values are read, and its
            // private fields are then filled in by reflection.
            val nextId: Int = cache.reserve()
            val entity = Shipping()
            cache.put(nextId, entity)

            InjectionUtil.setField(
                Shipping::class.java, entity,
                "_rangeDate", `RangeDate$$Parcelable`.read(
                    parcel,
                    cache
                )
            )
            InjectionUtil.setField(
                Shipping::class.java, entity,
                "_cost", `Cost$$Parcelable`.read(
                    parcel,
                    cache
                )
            )
            InjectionUtil.setField(Shipping::class.java, entity, "_type", parcel.readString())

            // The entity is stored under the key read from the stream, so later references to that
            // key return this same instance.
            cache.put(identity, entity)
            return entity;
        }
    }
}
