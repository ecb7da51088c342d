/*
 * Handles a List of Strings through the JSON transforming base, overriding neither transform, so
 * elements pass through unchanged.
 */
package stringlist

import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object StringListSerializer : JsonTransformingSerializer<List<String>>(ListSerializer(String.serializer()))
