package stringlist

import kotlinx.serialization.json.JsonTransformingSerializer as r
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The element serializer is the built-in String one, so entries are non-null.
 */
object StringListSerializer : r<List<String>>(ListSerializer(String.serializer()))
