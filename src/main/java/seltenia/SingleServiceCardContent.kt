package seltenia

import androidx.compose.ui.modifier.e_2
import com.usercentrics.sdk.models.settings.d_2

data class SingleServiceCardContent(val service: d_2) : e_2() {

    /**
     * Prints under the SelteNiaSingleServiceCardContent name, not the class name.
     */
    override fun toString(): String = "SelteNiaSingleServiceCardContent(service=$service)"
}
