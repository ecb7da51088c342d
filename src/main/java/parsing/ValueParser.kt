package parsing

import com.airbnb.lottie.parser.moshi.JsonReader

/**
 * Reads one animation value from Lottie's JSON reader, scaled by the composition's density
 * (the shape of Lottie's own ValueParser, which is package-private and so cannot be implemented
 * here).
 */
interface ValueParser {
    fun parseValue(reader: JsonReader, scale: Float): Any?
}
