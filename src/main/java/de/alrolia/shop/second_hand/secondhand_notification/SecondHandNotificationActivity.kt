/*
 * Shows a scrollable notification screen inflated from its own layout and closes it when the
 * binding's logo is tapped. The binding is created lazily on first access in onCreate. Inflation
 * throws a NullPointerException naming the close button if that view is absent, and the root must
 * be a ScrollView for the cast to succeed.
 */
package de.alrolia.shop.second_hand.secondhand_notification

import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScrollLogoBinding
import de.alrolia.shop.R
import de.alrolia.shop.presenter.FallbackPresenter

class SecondHandNotificationActivity : SecondHandNotificationActivityBase<FallbackPresenter, Any>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Inflates the layout and fails if the close button is missing
    private val binding: ScrollLogoBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_second_hand_notification, null, false)
        val closeButton = ViewBindings.findChildViewById<android.view.View>(view, R.id.closeButton) as ImageView?
        if (closeButton == null) {
            val resourceName = view.resources.getResourceName(R.id.closeButton)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ScrollLogoBinding(view as ScrollView, closeButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.logo.setOnClickListener {
            finish()
        }
    }
}
