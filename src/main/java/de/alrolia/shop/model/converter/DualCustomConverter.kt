/*
 * Retrofit converter factory that serves each call through either kotlinx.serialization or Gson.
 * For request bodies it scans the method's annotations, and for responses it scans the annotations
 * Retrofit passes in. A KotlinxSerialization annotation routes the call to the kotlinx factory and
 * a GsonSerialization annotation to the Gson factory; the first match decides, and with neither,
 * Gson is used. The same Json configuration also backs the public decode and encode helpers.
 */
package de.alrolia.shop.model.converter

import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import de.alrolia.shop.model.database.model.BaseElementData

import java.lang.reflect.Type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import serialization.GsonSerialization
import serialization.KotlinxSerialization

object DualCustomConverter: Converter.Factory() {

    /**
     * Parsing is lenient and ignores unknown keys, and default values are always written.
     * coerceInputValues lets a null for a non-nullable property, or an unknown enum value, fall
     * back to the property's default.
     */
    val kotlinxJson: Json =
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }

    private val kotlinxConverter =
        kotlinxJson.asConverterFactory("application/json".toMediaType())

    private val gsonConverter : GsonConverterFactory

    init {
        val gson = GsonBuilder()
            .apply {
                registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(Any::class.java))
                excludeFieldsWithoutExposeAnnotation()
            }
            .create()
        gsonConverter = GsonConverterFactory.create(gson)
    }

    /**
     * Uses the same Json as the kotlinx converter, so text parsed here follows the same lenient
     * rules as kotlinx-routed responses.
     */
    fun <T> decode(deserializer: KSerializer<T>, response: String) = kotlinxJson.decodeFromString(deserializer, response)
    fun <T> encode(serializer: KSerializer<T>, response: T) = kotlinxJson.encodeToString(serializer, response)

    // request body converter
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only method annotations are checked here, so an annotation on the body parameter does
        // not select a serializer.
        methodAnnotations.forEach {
            when (it.annotationClass.qualifiedName) {
                KotlinxSerialization::class.java.name -> return kotlinxConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
                GsonSerialization::class.java.name -> return gsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }
        // Fallback when neither annotation is present. GsonConverterFactory returns a converter
        // for any type, so on this path Gson always claims the body.
        return gsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    // response converter
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Example: a method carrying both annotations, with KotlinxSerialization listed first,
        // decodes with kotlinx, because the loop returns on the first match.
        annotations.forEach {
            when (it.annotationClass.qualifiedName) {
                KotlinxSerialization::class.java.name -> return kotlinxConverter.responseBodyConverter(type, annotations, retrofit)
                GsonSerialization::class.java.name -> return gsonConverter.responseBodyConverter(type, annotations, retrofit)
            }
        }

        return gsonConverter.responseBodyConverter(type, annotations, retrofit)
    }

}
