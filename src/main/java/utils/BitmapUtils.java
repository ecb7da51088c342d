/*
 * Decodes an image from a file descriptor, downsampled by a power of two against a 1024 high by
 * 768 wide bound, then passes the result through Bitmap.createBitmap with an identity matrix.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileDescriptor;

public final class BitmapUtils {
    public static Bitmap decodeScaledBitmap(FileDescriptor imageFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the dimensions into options without allocating pixels. The
        // same options object is then reused for the real decode.
        BitmapFactory.decodeFileDescriptor(imageFilePath, null, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int wantedHeight = 1024;
        int wantedWidth = 768;
        int inSampleSize = 1;

        // For example, a 4000 by 3000 image gives halves of 2000 and 1500. The loop doubles the
        // sample size to 2 and then stops because 2000/2 is below 1024, so the image decodes at
        // 2000 by 1500. An 800 by 600 image skips the loop and keeps a sample size of 1.
        if (imageHeight > wantedHeight || imageWidth > wantedWidth) {
            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= wantedHeight && (halfWidth / inSampleSize) >= wantedWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        // Decode bitmap with inSampleSize set
        Bitmap scaledBitmap = BitmapFactory.decodeFileDescriptor(imageFilePath, null, options);

        Matrix matrix = new Matrix();
        return Bitmap.createBitmap(scaledBitmap, 0, 0,
                scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                matrix, true);
    }
}
