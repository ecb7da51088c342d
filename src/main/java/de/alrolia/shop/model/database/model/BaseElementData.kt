/*
 * Declares an empty open class usable with kotlinx serialization and Parceler.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
open class BaseElementData
