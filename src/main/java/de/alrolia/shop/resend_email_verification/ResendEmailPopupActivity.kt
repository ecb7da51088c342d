/*
 * Shows a popup-style screen with the user's e-mail address and a button that asks the backend to
 * send the verification e-mail again. The view binding is built lazily from the inflated layout,
 * and the extras supply the address. A click runs the interactor's register call through a
 * ResendEmailSubscriber. That subscriber posts a string resource id to the presenter's
 * resendEmailResult, which onCreate observes and shows as a long toast. Touches outside the layer
 * view close the screen.
 */
package de.alrolia.shop.resend_email_verification

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import bindings.ResendEmailPopupBinding
import de.alrolia.shop.R
import de.alrolia.shop.api.body.RegisterBody
import kotlin.math.roundToInt

class ResendEmailPopupActivity : ResendEmailActivityBase<ResendEmailPopupPresenter, Any>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Inflates the layout and fails with the name of the first missing required view
    private val binding: ResendEmailPopupBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_resend_email, null, false)
        // missingId moves to the next ID before each lookup, so a failed check leaves it naming
        // that view; for example, with description and email present but image absent, the chain
        // falls through holding R.id.image and the exception names it.
        var missingId = R.id.description
        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.description) as TextView?) != null) {
            missingId = R.id.email
            val emailView = ViewBindings.findChildViewById<android.view.View>(view, R.id.email) as TextView?
            if (emailView != null) {
                missingId = R.id.image
                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.image) as ImageView?) != null) {
                    missingId = R.id.layer
                    val layer = ViewBindings.findChildViewById<android.view.View>(view, R.id.layer) as Layer?
                    if (layer != null) {
                        missingId = R.id.mainImage
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.mainImage) as ImageView?) != null) {
                            missingId = R.id.resendEmail
                            val resendEmailView = ViewBindings.findChildViewById<android.view.View>(view, R.id.resendEmail) as TextView?
                            if (resendEmailView != null) {
                                missingId = R.id.title
                                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as TextView?) != null) {
                                    // Only the root, email, layer and resendEmail views go into
                                    // the binding; the other lookups only require those views to
                                    // exist, and the root must be a ConstraintLayout or the cast
                                    // throws.
                                    return@lazy ResendEmailPopupBinding(view as ConstraintLayout, emailView, layer, resendEmailView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private var email = ""

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val layerRect = Rect()
        binding.layer.getGlobalVisibleRect(layerRect)
        val resendEmail = Rect()
        binding.resendEmail.getGlobalVisibleRect(resendEmail)

        // Touches outside the popup content close the popup
        return if (!layerRect.contains(ev.x.roundToInt(), ev.y.roundToInt())) {
            finish()
            true
        } else
            super.dispatchTouchEvent(ev)
    }

    override fun handleExtras(extras: Bundle) {
        // A missing "email" extra leaves the address as an empty string.
        email = extras.getString("email", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // With no presenter no observer is attached and no toast ever appears; every posted value
        // is read as a string resource id.
        presenter?.resendEmailResult?.observe(this, object : Observer<Any?> {
            override fun onChanged(returnCode: Any?) {
                Toast.makeText(this@ResendEmailPopupActivity, this@ResendEmailPopupActivity.getString(returnCode as Int), Toast.LENGTH_LONG).show()
            }
        })

        // Shows whatever email holds at this point, so the extras must have been handled before
        // this line for the address to appear.
        binding.email.text = email

        binding.resendEmail.setOnClickListener { resendEmailVerificationButtonListener() }
    }

    // Registering the address again makes the shop send the verification e-mail once more.
    private fun resendEmailVerificationButtonListener() {
        // Without a presenter a click does nothing.
        val presenter = presenter ?: return
        val interactor = presenter.interactor
        // The subscription is handed to the presenter, and the call passes through the
        // interactor's applySchedulers transformer before ResendEmailSubscriber receives the
        // result.
        presenter.addSubscription(
            interactor.authApi.register(RegisterBody(email, interactor.languageResourcesProvider.trackingId))
                .compose(interactor.applySchedulers()).subscribe(ResendEmailSubscriber(presenter))
        )
    }
}
