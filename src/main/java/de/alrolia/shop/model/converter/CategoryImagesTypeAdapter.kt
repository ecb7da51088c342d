/*
 * Converts CategoryImages to and from JSON for Gson. Writing hands the whole object to the adapter
 * that a private Gson instance resolves for CategoryImages. Reading walks the stream by hand: a
 * top-level object keyed by country code, where each value is an array of objects. The "id" and
 * "photoURL" strings of each object become one entry in that country's map. Only the four country
 * keys listed in read are kept, and any other member or non-array country value is skipped.
 */
package de.alrolia.shop.model.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import de.alrolia.shop.model.CategoryImages

import java.io.IOException

class CategoryImagesTypeAdapter : TypeAdapter<CategoryImages>() {
    /**
     * Plain Gson with default settings. write takes its HTML-escaping and null-serialization flags
     * from it and asks it for the delegate adapter.
     */
    val gson = Gson()

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: CategoryImages) {
        val adapter = gson.getAdapter(TypeToken.get(CategoryImages::class.java))
        // The caller's lenient, HTML-safe and serializeNulls flags are saved here, overridden for
        // the delegated write, then restored in finally. The writer therefore leaves this call as
        // it came in, even when the write throws.
        val oldLenient = out.isLenient
        // Leniency lets the writer accept NaN and infinite numbers during the delegated write.
        out.isLenient = true
        val oldHtmlSafe = out.isHtmlSafe
        out.isHtmlSafe = gson.htmlSafe()
        val oldSerializeNulls = out.serializeNulls
        out.serializeNulls = gson.serializeNulls()
        try {
            adapter.write(out, value)
        } catch (e: IOException) {
            // Rethrown as Gson's unchecked JsonIOException, so callers see a runtime exception. An
            // AssertionError keeps its cause but gets a prefixed message.
            throw JsonIOException(e)
        } catch (e: AssertionError) {
            throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
        } finally {
            out.isLenient = oldLenient
            out.isHtmlSafe = oldHtmlSafe
            out.serializeNulls = oldSerializeNulls
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): CategoryImages {
        // Starts empty and gains an entry only when an array object closes. Input with no known
        // country key therefore yields an empty CategoryImages.
        val categoryImages = CategoryImages()
        var merchantSupplierId: String

        // Only delegates to skipValue, so it discards whatever value the reader sits on, including
        // nested objects and arrays.
        fun JsonReader.clearWhatIsLeftOfTheCurrentMemberBecauseWeDoNotKnowWhatToDoWithIt() {
            this.skipValue()
        }

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            try {
                val countryCode = jsonReader.nextName()
                // Example: for {"de":[...],"us":[...]} only "de" is read. The "us" array is
                // skipped whole, and the loop moves to the next member.
                when (countryCode) {
                    "de", "pl", "fr", "nl" -> {}
                    else -> {
                        jsonReader.clearWhatIsLeftOfTheCurrentMemberBecauseWeDoNotKnowWhatToDoWithIt()
                        continue
                    }
                }

                // Extract Images for Country
                when (jsonReader.peek()) {
                    JsonToken.BEGIN_ARRAY -> {
                        jsonReader.beginArray()

                        // One stored object per pass. continue@readJSONObjectAsset resets both
                        // strings, so a member missing from an object keeps the reset value rather
                        // than the previous object's. Example:
                        // [{"id":"7","photoURL":"a.jpg"},{"photoURL":"b.jpg"}] stores 7 with
                        // a.jpg, then stores b.jpg under the reset id, not under 7.
                        readJSONObjectAsset@ while (true) {
                            merchantSupplierId = ""
                            var photoURL = ""

                            while (jsonReader.hasNext()) {
                                when (jsonReader.peek()) {
                                    JsonToken.BEGIN_OBJECT -> {
                                        jsonReader.beginObject()
                                        // An empty object {} is closed here and stores nothing,
                                        // and the inner loop goes on to the next element.
                                        if (!jsonReader.hasNext()) {
                                            jsonReader.endObject()
                                        }
                                    }
                                    else -> {
                                        // After beginObject the reader sits on a member name, so
                                        // each pass here reads one name-value pair. Values of
                                        // unknown names are skipped.
                                        when (jsonReader.nextName()) {
                                            "photoURL" -> {
                                                photoURL = jsonReader.nextString()
                                            }

                                            "id" -> merchantSupplierId = jsonReader.nextString()
                                            else -> jsonReader.skipValue()
                                        }
                                        // End of JSONObject in JSONArray
                                        when (jsonReader.peek()) {
                                            // The pair is stored only when the closing brace comes
                                            // next. Earlier members of the object just fill the
                                            // two strings.
                                            JsonToken.END_OBJECT -> {
                                                // Store the values in the country's map
                                                categoryImages.getCountryMap(countryCode)[merchantSupplierId] = photoURL
                                                jsonReader.endObject()
                                                continue@readJSONObjectAsset
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            }
                            // Reached once the array has no further elements. break then leaves
                            // the labeled loop, so the outer loop can take the next country.
                            jsonReader.endArray()

                            break
                        }
                    }
                    else -> jsonReader.skipValue()
                }
            } catch (e: IOException) {
                // skipValue is tried from wherever the failure left the reader, which may be
                // inside a country's array, and the member loop then carries on.
                jsonReader.clearWhatIsLeftOfTheCurrentMemberBecauseWeDoNotKnowWhatToDoWithIt()
            }
        }

        // Closes the top-level object opened at the start. The reader must be at its end here, or
        // this call fails.
        jsonReader.endObject()
        return categoryImages
    }
}
