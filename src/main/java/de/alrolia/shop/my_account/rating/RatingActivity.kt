/*
 * Shows a rating page in a WebView under a trimmed-down header. It loads one of two bundled asset
 * pages, depending on whether it was opened from the success page. RatingWebViewClient sends store
 * links to the presenter's view, and the view's requestReview starts the in-app review flow.
 */
package de.alrolia.shop.my_account.rating

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ActionBarBinding
import binding.BaseActivity2
import com.emarsys.config.e_2
import com.google.android.play.core.review.ReviewManagerFactory
import de.alrolia.shop.R

class RatingActivity : BaseRatingActivity<RatingPresenter, RatingView>(), RatingView {

    /**
     * False when the intent has no extras or lacks the key.
     */
    private val isFromSuccessPage by lazy {
        intent.extras?.getBoolean("rating_from_success_page") ?: false
    }

    /**
     * Inflates the layout by hand and throws with the resource name of the first missing required
     * view, header checked before webView.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_rating, null, false)
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (header != null) {
            val headerBinding = ActionBarBinding.bind(header)
            val webView = ViewBindings.findChildViewById<View>(view, R.id.webView) as WebView?
            if (webView != null) {
                return@lazy BaseActivity2(view as LinearLayout, headerBinding, webView)
            }
            missingId = R.id.webView
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun requestReview() {
        val context: Context = applicationContext ?: this
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The completion listener is built from the review manager and this activity.
        request.addOnCompleteListener(e_2(manager, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first use of binding runs the lazy inflation, so a missing view throws here.
        setContentView(binding.root)

        binding.header.toolbarIcons.wishListLayout.visibility = View.GONE
        binding.header.toolbarIcons.shoppingBagIcon.root.visibility = View.GONE
        binding.header.titleText.text = getString(R.string.rating)

        binding.header.cardRoot.visibility = View.VISIBLE
        // Needed for the script that RatingWebViewClient injects after each page load.
        binding.webView.settings.javaScriptEnabled = true

        binding.header.backButton.setOnClickListener {
            closeActivityWithAnimation()
        }
        // Without a presenter, no client is set and no page is loaded, so the WebView stays empty.
        presenter?.let { presenter ->
            binding.webView.webViewClient = RatingWebViewClient(presenter)
            binding.webView.loadUrl(
                if (isFromSuccessPage) "file:///android_asset/success_page_rating.html"
                else "file:///android_asset/rating.html"
            )
        }
    }
}
