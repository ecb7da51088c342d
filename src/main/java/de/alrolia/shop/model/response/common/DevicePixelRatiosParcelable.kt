/*
 * Turns a DevicePixelRatios into an Android Parcelable by reading and writing its private fields
 * through InjectionUtil reflection. write puts an identity index first. For an instance not yet
 * seen, it then writes three strings and a null-flagged id, and read consumes them in the same
 * order. An IdentityCollection shared across one pass lets a repeated instance be written as just
 * its index and read back as the same object. writeToParcel and CREATOR each start a pass with a
 * new collection.
 */
package de.alrolia.shop.model.response.common

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DevicePixelRatios$$Parcelable`(
    private var devicePixelRatios: DevicePixelRatios?
) : Parcelable, ParcelWrapper<DevicePixelRatios> {

    /**
     * A new IdentityCollection per call keeps instance indices local to this one write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(
            devicePixelRatios, dest, flags,
            a_2()
        )
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): DevicePixelRatios? {
        return devicePixelRatios
    }

    companion object {
        @JvmStatic
        fun write(
            devicePixelRatios: DevicePixelRatios?,
            parcel: Parcel,
            parcelFlags: Int,
            identity: a_2
        ) {
            // getKey gives -1 for an instance not yet recorded in this pass. A recorded one is
            // written as its key alone, and read resolves that key through identity.get.
            val hashCode = identity.getKey(devicePixelRatios)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                // The index goes out before the fields because read takes it as the first int to
                // decide whether fields follow.
                val index = identity.put(devicePixelRatios)
                parcel.writeInt(index)
                // The field order here (_original, _dpr20, _dpr15, id) must match read exactly. A
                // Parcel holds no names, so reordering either side misaligns every later value.
                parcel.writeString(
                    InjectionUtil.getField(
                        Any::class.java, DevicePixelRatios::class.java,
                        devicePixelRatios,
                        "_original"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        Any::class.java, DevicePixelRatios::class.java,
                        devicePixelRatios,
                        "_dpr20"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        Any::class.java, DevicePixelRatios::class.java,
                        devicePixelRatios,
                        "_dpr15"
                    ) as String?
                )
                // id is nullable, so a flag comes first: -1 for null, 1 otherwise, and the int
                // follows only when present. For example, id 7 writes 1 then 7, and a null id
                // writes only -1.
                parcel.writeInt(
                    if (InjectionUtil.getField(
                            Any::class.java, DevicePixelRatios::class.java,
                            devicePixelRatios,
                            "id"
                        ) == null
                    ) -1 else 1
                )
                if (InjectionUtil.getField(
                        Any::class.java, DevicePixelRatios::class.java,
                        devicePixelRatios,
                        "id"
                    ) != null
                ) {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Any::class.java, DevicePixelRatios::class.java,
                            devicePixelRatios,
                            "id"
                        ) as Int
                    )
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): DevicePixelRatios? {
            val identity1 = parcel.readInt()
            // A known index means this instance was already handled in the pass. If that index is
            // still only reserved, building it has looped back to itself, and reading stops with
            // an exception.
            if (identity.containsKey(identity1)) {
                return if (identity.isReserved(identity1)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identity.get(identity1) as DevicePixelRatios?
            }
            val devicePixelRatios = identity.reserve()
            // The no-arg constructor supplies the defaults (id 0, strings null), and each is
            // overwritten by reflection below.
            val assignedIdentity1 = DevicePixelRatios()
            identity.put(devicePixelRatios, assignedIdentity1)
            InjectionUtil.setField(
                DevicePixelRatios::class.java,
                assignedIdentity1,
                "_original",
                parcel.readString()
            )
            InjectionUtil.setField(
                DevicePixelRatios::class.java,
                assignedIdentity1,
                "_dpr20",
                parcel.readString()
            )
            InjectionUtil.setField(
                DevicePixelRatios::class.java,
                assignedIdentity1,
                "_dpr15",
                parcel.readString()
            )
            var value0: Int?
            if (parcel.readInt() < 0) {
                value0 = null
            } else {
                value0 = parcel.readInt()
            }
            InjectionUtil.setField(
                DevicePixelRatios::class.java,
                assignedIdentity1,
                "id",
                value0
            )
            // Registers the built object under the parcel's index, so later references to that
            // index in this pass return it.
            identity.put(identity1, assignedIdentity1)
            return assignedIdentity1
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`DevicePixelRatios$$Parcelable`> {
            // Each call reads with a new IdentityCollection, so indices never carry over between
            // separate unparcel calls.
            override fun createFromParcel(parcel: Parcel): `DevicePixelRatios$$Parcelable` {
                return `DevicePixelRatios$$Parcelable`(
                    read(
                        parcel,
                        a_2()
                    )
                )
            }

            // The framework fills the null slots itself.
            override fun newArray(size: Int): Array<`DevicePixelRatios$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
