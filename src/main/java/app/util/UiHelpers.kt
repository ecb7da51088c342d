/*
 * Collects stateless Android and Compose helpers in a companion object. They cover list index and
 * range checks, key-code matching and a notification PendingIntent builder. Others draw text,
 * slice a TextFieldValue around its selection, look up a NavController and pass fragment results.
 * Color white-point constants sit alongside them. None of the methods reads or writes the
 * companion's fields, so they can be called in any order. setFragmentResult and
 * setFragmentResultListener meet only through the same parentFragmentManager and request key.
 */
package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.key.Key
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.emarsys.NotificationOpenedActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.model.ListingProduct

class UiHelpers {

    companion object {

        @JvmField
        var instance: UiHelpers? = null

        /**
         * WhitePoint takes CIE xy chromaticity coordinates; each constant below is one such pair.
         */
        @JvmField
        val whitePointC = WhitePoint(0.31006f, 0.31616f)

        @JvmField
        val whitePointD50 = WhitePoint(0.34567f, 0.35850f)

        @JvmField
        val whitePointD60 = WhitePoint(0.32168f, 0.33767f)

        @JvmField
        val whitePointD65 = WhitePoint(0.31271f, 0.32902f)

        /**
         * whitePointD50 in XYZ with Y set to 1: X is x/y and Z is (1 − x − y)/y, so
         * 0.34567/0.35850 ≈ 0.964212.
         */
        @JvmField
        val whitePointD50Xyz = floatArrayOf(
            0.964212f,
            1.0f,
            0.825188f,
        )

        @JvmField
        val sharedInstance = UiHelpers()

        /**
         * 27 upper-case two-letter codes in alphabetical order; lookups with equals are
         * case-sensitive, so "de" does not match.
         */
        @JvmField
        val euCountryCodes = arrayOf("AT","BE","BG","CY","CZ","DE","DK","EE","ES","FI","FR","GR","HR","HU","IE","IT","LT","LU","LV","MT","NL","PL","PT","RO","SE","SI","SK")

        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indices run from 0 to size − 1, so an empty list rejects every index,
            // including 0.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            // The order check runs first, so (5, 3) on any list fails with
            // IllegalArgumentException rather than an index error. fromIndex equal to toIndex, and
            // toIndex equal to size, are both allowed, as in a half-open range.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        // The key code is kept in the upper 32 bits of the packed key value.
        @JvmStatic
        fun isKeyCode(keyCode: Int, event: KeyEvent): Boolean =
            (Key(event.keyCode).keyCode shr 32).toInt() == keyCode

        @JvmStatic
        fun createNotificationIntent(
            context: Context,
            pushMessage: Bundle,
            action: String?
        ): PendingIntent {
            // The push payload travels as the "payload" extra; a null action leaves the intent
            // without one.
            val intent = Intent(context, NotificationOpenedActivity::class.java)

            if (action != null) {
                intent.setAction(action)
            }
            intent.putExtra("payload", pushMessage)

            return PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() % Integer.MAX_VALUE).toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        @JvmStatic
        fun androidx.compose.ui.text.MultiParagraph.drawTextLayout(
            canvas: Canvas,
            brush: Brush,
            alpha: Float,
            shadow: Shadow?,
            textDecoration: TextDecoration?,
            drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
            blendMode: androidx.compose.ui.graphics.BlendMode
        ) {
            // Forwards every argument unchanged to MultiParagraph.paint; run adds nothing.
            run {
                paint(
                    canvas,
                    brush,
                    alpha,
                    shadow,
                    textDecoration,
                    drawStyle,
                    blendMode
                )
            }
        }

        @Composable
        @JvmStatic
        fun rememberDpCornerPadding(): RoundedCornerShape {
            // Corner sizes are in dp; start and end follow layout direction, so in right-to-left
            // layouts the 12 dp corner sits top-left.
            val topStart = 6f
            val topEnd = 12f
            val bottomStart = 8f
            val bottomEnd = 8f

            // The keys are constants, so the RoundedCornerShape is built once per call site and reused across
            // recompositions.
            return remember(topStart, topEnd, bottomStart, bottomEnd) {
                RoundedCornerShape(topStart.dp, topEnd.dp, bottomStart.dp, bottomEnd.dp)
            }
        }

        @JvmStatic
        fun toListingProducts(defaultCurrency: String, recommendation: List<Product?>) = ArrayList<ListingProduct>().also {
            // Null products are skipped and input order is kept. A null or blank sales currency is
            // replaced by defaultCurrency, so "" or "  " with default "EUR" becomes "EUR".
            recommendation.forEach { product ->
                product?.let { recommendedProduct ->
                    ListingProduct(
                        recommendedProduct.name,
                        recommendedProduct.supProdId.toString(),
                        recommendedProduct.id,
                        recommendedProduct.salesPriceAmount,
                        recommendedProduct.retailPriceAmount,
                        recommendedProduct.salesPriceCurrency.orEmpty().run { ifBlank { defaultCurrency } }
                    )
                }?.let { listingProduct -> it.add(listingProduct) }
            }
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var findFragment: Fragment? = fragment
            // Walks up the fragment's ancestors. It accepts the fragment itself, or the primary
            // navigation fragment of its parent manager, when either is a NavHostFragment.
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.navController
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                val parent = findFragment.parentFragmentManager.primaryNavigationFragment
                if (parent is NavHostFragment) {
                    return parent.navController
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                findFragment = findFragment.parentFragment
            }
            // Try looking for one associated with the view instead, if applicable
            val navController: NavController? = when {
                // Navigation.findNavController throws IllegalStateException when the view has no
                // controller. So the error at the end is reached only when there is no view and no
                // dialog window.
                fragment.view != null -> {
                    Navigation.findNavController(fragment.requireView())
                }

                fragment is DialogFragment -> {
                    val dialog = fragment.dialog
                    // Reached only when the fragment has no view; a dialog that is not shown or
                    // has no window gives null.
                    val decorView: View? = dialog?.window?.decorView
                    if (decorView != null) {
                        Navigation.findNavController(decorView)
                    } else null
                }

                else -> null
            }
            if (navController != null) {
                return navController
            }
            error("Fragment $fragment does not have a NavController set")
        }

        @JvmStatic
        fun toApiException(status: Status): ApiException = status.let {
            when {
                // A status with a resolution becomes ResolvableApiException, which callers can use
                // to start that resolution; any other becomes a plain ApiException.
                it.resolution != null -> ResolvableApiException(it)
                else -> ApiException(it)
            }
        }

        /**
         * The scope is tied to the owner's lifecycle and is cancelled when it is destroyed;
         * repeated calls on one lifecycle return the same scope.
         */
        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycle.coroutineScope

        @JvmStatic
        fun getSelectedText(value: TextFieldValue): androidx.compose.ui.text.AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // min and max order the selection ends, so a reversed selection from 7 to 3 yields
            // characters 3 until 7; a collapsed cursor yields empty text.
            return text.subSequence(
                selection.min,
                selection.max
            )
        }

        @JvmStatic
        fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): androidx.compose.ui.text.AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Clamped to the text length. With 10 characters, a LifecycleCoroutineScope.e(selection) of 8 and maxChars
            // 5, characters 8 until 10 are returned.
            return text.subSequence(
                selection.max,
                Math.min(selection.max + maxChars, value.text.length)
            )
        }

        @JvmStatic
        fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): androidx.compose.ui.text.AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Clamped at 0. With LifecycleCoroutineScope.f(selection) of 3 and maxChars 5, characters 0 until 3 are
            // returned.
            return text.subSequence(
                Math.max(0, selection.min - maxChars),
                selection.min
            )
        }

        @JvmStatic
        fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
            // FragmentManager delivers the result at once when the listener's lifecycle is at least
            // STARTED; otherwise it stores it under requestKey, replacing any earlier pending result.
            fragment.parentFragmentManager.setFragmentResult(requestKey, result)
        }

        /**
         * Passing fragment as the lifecycle owner removes the listener once that fragment's
         * lifecycle is destroyed.
         */
        @JvmStatic
        fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
            // A destroyed lifecycle registers nothing; each key holds one listener, replacing any
            // earlier one.
            fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || (first != null && first.equals(second))
    }
}
