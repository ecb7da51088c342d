/*
 * Dispatches on type, and each branch casts target to the class it needs. Type 0 shows the
 * keyboard, 1 loads emoji font metadata, 2 reports an error, 4 handles FirebaseMessaging auto-init
 * and 5 refreshes player entries. Every other type, 3 included, pauses a web player. If target
 * does not match the class for its type, the cast throws ClassCastException.
 */
package app.task3

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataListReader
import androidx.emoji2.text.MetadataRepo
import app.result.ErrorCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i_2
import eh.PlayerLayout
import java.nio.ByteBuffer
import m1.MappedFileReader
import m1.TypefaceCreator

/**
 * Runs one of several small actions on [target], chosen by [type].
 */
internal class SwitchRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Show the soft keyboard for the view
                val editText = target as View
                val imm = editText.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // A flag value of 0 asks for the keyboard with no extra showSoftInput flags.
                imm.showSoftInput(editText, 0)
            }
            1 -> {
                // Load the emoji font and hand its metadata to the loader's callback
                val loader = target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                // synchronized is inline, so this return leaves run() entirely. When no callback
                // is registered, no font is fetched.
                synchronized(loader.mLock) {
                    if (loader.mCallback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        // Only takes the lock, nothing is scheduled
                        synchronized(loader.mLock) {}
                    }
                    // Any non-zero code, 2 included, ends in the catch below. For example, code 1
                    // throws with message "(1)", and the callback then receives onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The two trace sections are nested, and each finally ends one section. This
                    // keeps every beginSection matched by an endSection in reverse order, even
                    // when creation throws.
                    val repo: MetadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? =
                            TypefaceCreator.impl.createTypeface(loader.mContext, arrayOf(fontInfo), 0)
                        val byteBuffer: ByteBuffer? =
                            MappedFileReader.mapFile(loader.mContext, fontInfo.uri)
                        // A missing buffer or typeface is turned into an exception, so the caller
                        // learns of it through onFailed.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(typeface, MetadataListReader.read(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is checked again under the lock. The earlier check was done in
                    // a separate locked block.
                    synchronized(loader.mLock) {
                        if (loader.mCallback != null) {
                            loader.mCallback!!.onLoaded(repo)
                        }
                    }
                    // cleanUp is called on both the success path and the failure path.
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.mLock) {
                        if (loader.mCallback != null) {
                            loader.mCallback!!.onFailed(t)
                        }
                    }
                    loader.cleanUp()
                }
            }
            2 -> {
                // The cast is nullable, so a null target makes this branch do nothing.
                val errorCallback = target as ErrorCallback?
                errorCallback?.onError(null)
            }
            4 -> {
                val firebaseMessaging = target as FirebaseMessaging
                // d() is called only when auto-init is enabled; otherwise this branch does
                // nothing.
                val isAutoInitEnabled = firebaseMessaging.isAutoInitEnabled
                if (isAutoInitEnabled) {
                    firebaseMessaging.d()
                }
            }
            5 -> {
                // Pick the enabled or disabled icon and text for both entries
                val playerLayout = target as PlayerLayout
                val fullscreen = playerLayout.settings
                val isFullScreen = playerLayout.isFullscreen
                // Each entry is updated under its own lock, so the two entries are not switched as
                // one step. When isFullScreen is true, both entries get their enabled icon and
                // text.
                synchronized(fullscreen.primary) { fullscreen.primary.iconRes = if (isFullScreen) fullscreen.primary.enabledIcon else fullscreen.primary.disabledIcon; fullscreen.primary.textRes = if (isFullScreen) fullscreen.primary.enabledText else fullscreen.primary.disabledText }
                synchronized(fullscreen.secondary) { fullscreen.secondary.iconRes = if (isFullScreen) fullscreen.secondary.enabledIcon else fullscreen.secondary.disabledIcon; fullscreen.secondary.textRes = if (isFullScreen) fullscreen.secondary.enabledText else fullscreen.secondary.disabledText }
            }
            else -> {
                // Pause the video through the player's JavaScript
                val webViewPlayer = target as i_2
                // This branch takes every type not listed above, including 3 and negative values.
                webViewPlayer.loadUrl("javascript:pauseVideo()")
            }
        }
    }
}
