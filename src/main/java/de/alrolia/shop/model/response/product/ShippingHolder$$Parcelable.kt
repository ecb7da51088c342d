/*
 * Flattens a ShippingHolder into an Android Parcel and rebuilds it. Parceler's identity tracking
 * stores an object already written to the same parcel as a back-reference number rather than
 * writing it again. writeToParcel starts a fresh identity context and hands off to write, which
 * emits an int key and then the five Shipping fields. read consumes that key and those fields in
 * the same order. The private fields are read and set by reflection through InjectionUtil using
 * their names, so renaming them in ShippingHolder breaks both directions.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one holder, which may be null; getParcel returns it as is, and CREATOR rebuilds a wrapper
 * from a parcel.
 */
class `ShippingHolder$$Parcelable`(private var shippingHolder: ShippingHolder?) : Parcelable, ParcelWrapper<ShippingHolder> {
    override fun getParcel(): ShippingHolder? = shippingHolder

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shippingHolder, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable`> = generateCreator()

        @JvmStatic
        fun write(self: ShippingHolder?, dest: Parcel, flags: Int, context: a_2) {
            // getKey gives -1 for an object not yet written in this context. Any other value means
            // it was written earlier, so only its key is emitted and read resolves it to the same
            // instance.
            val identity = context.getKey(self)
            if (identity != -1) {
                dest.writeInt(identity)
            } else {
                dest.writeInt(context.put(self))
                // The field order here is Fr, Pl, Nl, De, At and must match read exactly, because
                // the parcel holds no field names. The same context is passed down so shared
                // Shipping objects are deduplicated too.
                `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingHolder::class.java, self, "_shippingFr") as Shipping?, dest, flags, context)
                `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingHolder::class.java, self, "_shippingPl") as Shipping?, dest, flags, context)
                `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingHolder::class.java, self, "_shippingNl") as Shipping?, dest, flags, context)
                `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingHolder::class.java, self, "_shippingDe") as Shipping?, dest, flags, context)
                `Shipping$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ShippingHolder::class.java, self, "_shippingAt") as Shipping?, dest, flags, context)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: a_2): ShippingHolder? {
            val identity: Int = parcel.readInt()
            if (context.containsKey(identity)) {
                // A key that is reserved but not yet filled means this object is still being built
                // further up the call stack.
                if (context.isReserved(identity)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return context.get(identity) as ShippingHolder?
            }
            // The empty instance is reserved and stored before its fields are read, so nested
            // reads that refer back to this holder get it instead of failing.
            val reservation: Int = context.reserve()
            val instance = ShippingHolder()
            context.put(reservation, instance)
            InjectionUtil.setField(ShippingHolder::class.java, instance, "_shippingFr", `Shipping$$Parcelable`.read(parcel, context))
            InjectionUtil.setField(ShippingHolder::class.java, instance, "_shippingPl", `Shipping$$Parcelable`.read(parcel, context))
            InjectionUtil.setField(ShippingHolder::class.java, instance, "_shippingNl", `Shipping$$Parcelable`.read(parcel, context))
            InjectionUtil.setField(ShippingHolder::class.java, instance, "_shippingDe", `Shipping$$Parcelable`.read(parcel, context))
            InjectionUtil.setField(ShippingHolder::class.java, instance, "_shippingAt", `Shipping$$Parcelable`.read(parcel, context))
            // Registers the instance under the key read from the parcel, so later back-references
            // with that number return it.
            context.put(identity, instance)
            return instance
        }

        private fun generateCreator(): Parcelable.Creator<de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable`> {
            return object : Parcelable.Creator<de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable` {
                    // Each call uses a fresh identity collection, which keeps keys scoped to one
                    // parcel.
                    return de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<de.alrolia.shop.model.response.product.`ShippingHolder$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
