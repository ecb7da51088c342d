/*
 * Carries an EnergyEfficiency across an Android Parcel by writing and reading its private fields
 * through InjectionUtil reflection. writeToParcel and CREATOR each start a fresh identity
 * collection and hand it to write or read, which pass it on to the LabelImage wrapper. Every
 * object is written as an int key followed by its fields in a fixed order, and read must consume
 * them in that same order. The identity collection ties keys to instances, so an object already
 * written is sent as its key alone and comes back as the same instance.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `EnergyEfficiency$$Parcelable`(
    private val energyEfficiency: EnergyEfficiency,
) : Parcelable, ParcelWrapper<EnergyEfficiency> {

    @Suppress("DEPRECATION")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A new identity collection per top-level write means shared references are found only
        // within this one parcel.
        write(energyEfficiency, out, flags, a_2())
    }

    override fun describeContents(): Int {
        // Zero reports that no special contents such as file descriptors are inside.
        return 0
    }

    override fun getParcel(): EnergyEfficiency {
        return energyEfficiency
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<`EnergyEfficiency$$Parcelable`> =
            object : Parcelable.Creator<`EnergyEfficiency$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `EnergyEfficiency$$Parcelable` {
                    // Mirrors writeToParcel with its own fresh identity collection, so keys
                    // resolve only against objects read from this parcel.
                    return `EnergyEfficiency$$Parcelable`(
                        read(
                            `in`,
                            a_2(),
                        ),
                    )
                }

                override fun newArray(size: kotlin.Int): Array<`EnergyEfficiency$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        @Suppress("ReturnCount")
        fun read(parcel: Parcel, a: a_2): EnergyEfficiency {
            @Suppress("VariableNaming", "LocalVariableName")
            var __res: EnergyEfficiency?
            val __ptr_res = parcel.readInt()
            if (a.containsKey(__ptr_res)) {
                if (a.isReserved(__ptr_res)) {
                    @Suppress("MaxLineLength")
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return a.get(__ptr_res) as EnergyEfficiency
            }
            // The new instance is registered under a reserved key before nested fields are read,
            // so a nested reference back to it can resolve to this object.
            val entity = a.reserve()
            __res = EnergyEfficiency()
            a.put(entity, __res)
            // The order here must match write exactly: labelImage, energyClass, detailsUrl,
            // isAGScale, labelColor.
            InjectionUtil.setField(
                EnergyEfficiency::class.java,
                __res,
                "_labelImage",
                `LabelImage$$Parcelable`.read(parcel, a),
            )
            InjectionUtil.setField(
                EnergyEfficiency::class.java,
                __res,
                "_energyClass",
                parcel.readString(),
            )
            InjectionUtil.setField(
                EnergyEfficiency::class.java,
                __res,
                "_detailsUrl",
                parcel.readString(),
            )
            // A negative marker means null, otherwise a second int follows in which 1 is true and
            // any other value is false, so -1 gives null and 1,0 gives false.
            var _isAGScale: kotlin.Boolean?
            _isAGScale =
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readInt() == 1
                }
            InjectionUtil.setField(
                EnergyEfficiency::class.java,
                __res,
                "_isAGScale",
                _isAGScale,
            )
            InjectionUtil.setField(
                EnergyEfficiency::class.java,
                __res,
                "_labelColor",
                parcel.readString(),
            )
            // Also stored under the key read from the stream, so later occurrences of that key
            // return this instance.
            a.put(__ptr_res, __res)
            return __res
        }

        @JvmStatic
        @Suppress("ReturnCount")
        fun write(`object`: EnergyEfficiency, parcel: Parcel, flags: Int, a: a_2) {
            @Suppress("LocalVariableName")
            val __parcelable = a.getKey(`object`)
            if (__parcelable != -1) {
                parcel.writeInt(__parcelable)
                return
            }
            // put assigns the new object a key, which is written first so that read can register
            // it.
            parcel.writeInt(a.put(`object`))
            // The nested label image goes through its own wrapper with the same identity
            // collection, so shared images keep their identity.
            `LabelImage$$Parcelable`.write(
                InjectionUtil.getField(
                    Any::class.java, EnergyEfficiency::class.java,
                    `object`,
                    "_labelImage",
                ) as LabelImage?,
                parcel,
                flags,
                a,
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, EnergyEfficiency::class.java,
                    `object`,
                    "_energyClass",
                ) as String?,
            )
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, EnergyEfficiency::class.java,
                    `object`,
                    "_detailsUrl",
                ) as String?,
            )
            @Suppress("VariableNaming", "LocalVariableName")
            if (InjectionUtil.getField(Any::class.java, EnergyEfficiency::class.java, `object`, "_isAGScale") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(
                    if ((
                            InjectionUtil.getField(
                                Any::class.java, EnergyEfficiency::class.java,
                                `object`,
                                "_isAGScale",
                            ) as Boolean
                            )
                     ) {
                        1
                    } else {
                        0
                    },
                )
            }
            // Written last, matching the last field that read consumes.
            parcel.writeString(
                InjectionUtil.getField(
                    Any::class.java, EnergyEfficiency::class.java,
                    `object`,
                    "_labelColor",
                ) as String?,
            )
        }
    }
}
