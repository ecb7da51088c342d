/*
 * Opens an image asset of any image subtype for a content URI, and sets a render node's rotation
 * around the X axis.
 */
package androidx.compose.ui.graphics;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class d_2 {
    public static AssetFileDescriptor c(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // With a null cancellation signal the open cannot be cancelled. Content that cannot be
        // opened throws FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void h(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }
}
