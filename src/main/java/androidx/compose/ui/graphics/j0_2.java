/*
 * Reads the maximum value of a color space's first component, and creates a directory along with
 * any missing parents.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class j0_2 {
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void h(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // An existing directory is not an error, but an existing non-directory file at the path
        // makes the call throw.
        Files.createDirectories(path, fileAttributeArr);
    }
}
