package stubs.device

import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.core.NativeCodeSetup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's part of Fresco: its native image pipeline library (libimagepipeline), built for Android
 * devices only, which Robolectric's JVM cannot load. On this device Fresco keeps downloaded and read image bytes in
 * Java ByteBuffers (its buffer memory chunks) instead of native memory, and transcodes in Java. Registered for every
 * run in robolectric.properties; on a device the app's Fresco setup is unchanged.
 */
@Implements(ImagePipelineConfig::class)
class ShadowImagePipelineConfig {
    @Implementation
    fun getMemoryChunkType(): Int = MemoryChunkType.BUFFER_MEMORY
}

/** The part of [ShadowImagePipelineConfig]'s device that has no native code. */
@Implements(NativeCodeSetup::class)
class ShadowNativeCodeSetup {
    companion object {
        @JvmStatic
        @Implementation
        fun getUseNativeCode(): Boolean = false
    }
}
