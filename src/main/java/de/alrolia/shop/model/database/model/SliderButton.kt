/*
 * Serializable button whose text and url each stay null when their key is absent.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.Serializable

@Serializable
class SliderButton(val text: String? = null, val url: String? = null)
