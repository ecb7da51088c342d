/*
 * Builds a 24 by 24 cross-shaped icon on first access and caches it for later calls. The path is a
 * single outline traced through the twelve corners of the two crossing bars and filled with the
 * fill built from w1_2.
 */
package icons

import androidx.compose.ui.graphics.f0_2
import androidx.compose.ui.graphics.vector.c_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.w1_2

object CloseIcons {

    private var closeIcon: c_2? = null
    val getCloseIcon: c_2
        get() {
            // Only the first access builds the icon, and each later access returns the same cached
            // instance.
            closeIcon?.let { return it }

            val builder = c_2.a_2("Filled.Close", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
            val fill = w1_2(f0_2.b)
            val pathBuilder = d_2()
            val nodes = pathBuilder.a
            // The outline starts at (19, 6.41), and the following points step around the cross,
            // keeping each bar about 1.41 units from the centre (12, 12).
            nodes.add(e_2.f_2(19f, 6.41f))
            pathBuilder.a(17.59f, 5f)
            pathBuilder.a(12f, 10.59f)
            pathBuilder.a(6.41f, 5f)
            pathBuilder.a(5f, 6.41f)
            pathBuilder.a(10.59f, 12f)
            pathBuilder.a(5f, 17.59f)
            pathBuilder.a(6.41f, 19f)
            pathBuilder.a(12f, 13.41f)
            pathBuilder.a(17.59f, 19f)
            pathBuilder.a(19f, 17.59f)
            pathBuilder.a(13.41f, 12f)
            nodes.add(e_2.b_2.c)
            c_2.a_2.c(builder, nodes, fill)
            val close: c_2 = builder.d()

            // Stored before returning, so the builder never runs again while this object lives.
            closeIcon = close

            return close
        }
}
