/*
 * Serializes a DetailsInfo into an Android Parcel and back. Its six list fields go out in a fixed
 * order: _description, _materials, _ingredients, _dimensions, _washings and _eupo. Each is written
 * as a size, -1 for null, followed by its elements. The first four hold strings written directly,
 * and the last two hold objects passed to WashingsData's and Eupo's wrappers. The static read and
 * write share the caller's identity collection with those wrappers, so reference ids stay
 * consistent across the whole parcel, and read must mirror write's order exactly.
 */
package de.alrolia.shop.model.response.productDetails

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DetailsInfo$$Parcelable`(private val detailsInfo: DetailsInfo?) : Parcelable,
    ParcelWrapper<DetailsInfo?> {

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts counting reference ids anew.
        write(detailsInfo, parcel, flags, a_2())
    }

    override fun getParcel(): DetailsInfo? {
        return detailsInfo
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`DetailsInfo$$Parcelable`> = object : Parcelable.Creator<`DetailsInfo$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `DetailsInfo$$Parcelable` {
                // The object is rebuilt with a new collection, mirroring the one writeToParcel
                // starts.
                return `DetailsInfo$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`DetailsInfo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): DetailsInfo? {
            val __restore_ref_id = parcel.readInt()
            // A known id means the writer sent only a back reference to an object already in this
            // parcel. The reserved case is an object whose lists are still being read, which read
            // refuses to hand out.
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as DetailsInfo?
            }
            // The empty copy is stored before any list is read. The lists are then assigned one by
            // one by field name.
            val __parent_ref_id = identity.reserve()
            val __copy = DetailsInfo()
            identity.put(__parent_ref_id, __copy)
            // A negative size marks a null list
            val _descriptionSize = parcel.readInt()
            val _descriptionList: ArrayList<String?>?
            if (_descriptionSize < 0) {
                _descriptionList = null
            } else {
                // A zero size yields an empty list, not null. For example, sizes 3 and then -1
                // give three description strings and a null _materials.
                _descriptionList = ArrayList(_descriptionSize)
                for (i in 0 until _descriptionSize) {
                    _descriptionList.add(parcel.readString())
                }
            }
            // Field names are passed as strings, so renaming a property's field must be done here
            // and in write alike.
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_description", _descriptionList)
            // A negative size marks a null list
            val _materialsSize = parcel.readInt()
            val _materialsList: ArrayList<String?>?
            if (_materialsSize < 0) {
                _materialsList = null
            } else {
                _materialsList = ArrayList(_materialsSize)
                for (i in 0 until _materialsSize) {
                    _materialsList.add(parcel.readString())
                }
            }
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_materials", _materialsList)
            // A negative size marks a null list
            val _ingredientsSize = parcel.readInt()
            val _ingredientsList: ArrayList<String?>?
            if (_ingredientsSize < 0) {
                _ingredientsList = null
            } else {
                _ingredientsList = ArrayList(_ingredientsSize)
                for (i in 0 until _ingredientsSize) {
                    _ingredientsList.add(parcel.readString())
                }
            }
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_ingredients", _ingredientsList)
            // A negative size marks a null list
            val _dimensionsSize = parcel.readInt()
            val _dimensionsList: ArrayList<String?>?
            if (_dimensionsSize < 0) {
                _dimensionsList = null
            } else {
                _dimensionsList = ArrayList(_dimensionsSize)
                for (i in 0 until _dimensionsSize) {
                    _dimensionsList.add(parcel.readString())
                }
            }
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_dimensions", _dimensionsList)
            // A negative size marks a null list
            val _washingsSize = parcel.readInt()
            val _washingsList: ArrayList<WashingsData?>?
            if (_washingsSize < 0) {
                _washingsList = null
            } else {
                _washingsList = ArrayList(_washingsSize)
                for (i in 0 until _washingsSize) {
                    // Each WashingsData element carries its own reference id, so the same entry
                    // appearing twice in the list is read back as the same instance.
                    _washingsList.add(`WashingsData$$Parcelable`.read(parcel, identity))
                }
            }
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_washings", _washingsList)
            // A negative size marks a null list
            val _eupoSize = parcel.readInt()
            val _eupoList: ArrayList<Eupo?>?
            if (_eupoSize < 0) {
                _eupoList = null
            } else {
                _eupoList = ArrayList(_eupoSize)
                for (i in 0 until _eupoSize) {
                    _eupoList.add(`Eupo$$Parcelable`.read(parcel, identity))
                }
            }
            // _eupo is the last value of this object in the parcel, and the copy is then stored
            // under the writer's id.
            InjectionUtil.setField(DetailsInfo::class.java, __copy, "_eupo", _eupoList)
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(detailsInfo: DetailsInfo?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(detailsInfo)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            // The id is written before any list, matching the readInt that read starts with.
            parcel.writeInt(identity.put(detailsInfo))
            val _descriptionList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_description") as List<*>?
            if (_descriptionList == null) {
                // -1 stands for null, and read treats any negative size that way.
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_descriptionList.size)
                for (element in _descriptionList) {
                    // Strings are cast one by one because the field is fetched as an untyped list.
                    // Null strings survive the round trip.
                    parcel.writeString(element as String?)
                }
            }
            val _materialsList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_materials") as List<*>?
            if (_materialsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_materialsList.size)
                for (element in _materialsList) {
                    parcel.writeString(element as String?)
                }
            }
            val _ingredientsList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_ingredients") as List<*>?
            if (_ingredientsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_ingredientsList.size)
                for (element in _ingredientsList) {
                    parcel.writeString(element as String?)
                }
            }
            val _dimensionsList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_dimensions") as List<*>?
            if (_dimensionsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_dimensionsList.size)
                for (element in _dimensionsList) {
                    parcel.writeString(element as String?)
                }
            }
            val _washingsList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_washings") as List<*>?
            if (_washingsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_washingsList.size)
                for (element in _washingsList) {
                    // Nested writes get the same flags and identity collection, so a WashingsData
                    // already written elsewhere in this parcel costs only its id.
                    `WashingsData$$Parcelable`.write(element as WashingsData?, parcel, flags, identity)
                }
            }
            val _eupoList = InjectionUtil.getField(Any::class.java, DetailsInfo::class.java, detailsInfo, "_eupo") as List<*>?
            if (_eupoList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_eupoList.size)
                for (element in _eupoList) {
                    `Eupo$$Parcelable`.write(element as Eupo?, parcel, flags, identity)
                }
            }
        }
    }
}
