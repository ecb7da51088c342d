/*
 * Hosts the returns flow: a fragment container starting with ReturnsFragment, a step indicator, a
 * customer id line and a QR-code overlay for return labels. The binding is built lazily on first
 * use in onCreate. onCreate then sets up the action bar and subscribes to two ReturnsViewModel
 * streams: one shows PNG labels in the overlay and the other sends the user back to the shop.
 * onBackPressed and updateStepView share currentPage: each back step passes the current page and
 * decrements it, and updateStepView then moves the step view and stores the new position.
 */
package de.alrolia.shop.view.activity

import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.shuhart.stepview.StepView
import de.alrolia.shop.R
import de.alrolia.shop.presenter.ReturnsPresenter
import de.alrolia.shop.view.fragment.ReturnsFragment
import de.alrolia.shop.viewmodel.ReturnsViewModel
import java.io.File
import app.ui.binding.ActionBarBinding
import app.ui.binding.ActivityReturnsBinding
import app.home.view.ReturnsView

class ReturnsActivity : ReturnsActivityBase<ReturnsPresenter, ReturnsView>(), ReturnsView {

    val viewModel by viewModels<ReturnsViewModel>()
    override fun showUserData(userData: de.alrolia.shop.model.response.cart.UserData) = super<ReturnsActivityBase>.showUserData(userData)

    /**
     * Position of the step view; written both by the post-decrements in onBackPressed and by
     * updateStepView.
     */
    var currentPage: Int = 0

    /**
     * Built on first access, which is the setContentView call in onCreate. The missingId chain
     * names the first absent view. The customer container, fragment container, QR background and
     * QR close views are only checked for presence and are not kept in the binding.
     */
    val binding: ActivityReturnsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_returns, null, false)
        var missingId = R.id.actionBarContainer
        val actionBarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.actionBarContainer)
        if (actionBarView != null) {
            val actionBarContainer = ActionBarBinding.bind(actionBarView)
            missingId = R.id.customerContainer
            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.customerContainer) as LinearLayout?) != null) {
                missingId = R.id.customerIdTextView
                val customerIdTextView = ViewBindings.findChildViewById<android.view.View>(view, R.id.customerIdTextView) as TextView?
                if (customerIdTextView != null) {
                    missingId = R.id.fragmentContainer
                    if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.fragmentContainer) as FrameLayout?) != null) {
                        missingId = R.id.qrCodeBackground
                        if (ViewBindings.findChildViewById<android.view.View>(view, R.id.qrCodeBackground) != null) {
                            missingId = R.id.qrCodeClose
                            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.qrCodeClose) as ImageView?) != null) {
                                missingId = R.id.qrCodeGroup
                                val qrCodeGroup = ViewBindings.findChildViewById<android.view.View>(view, R.id.qrCodeGroup) as Group?
                                if (qrCodeGroup != null) {
                                    missingId = R.id.qrCodeImage
                                    val qrCodeImage = ViewBindings.findChildViewById<android.view.View>(view, R.id.qrCodeImage) as SimpleDraweeView?
                                    if (qrCodeImage != null) {
                                        missingId = R.id.stepView
                                        val stepView = ViewBindings.findChildViewById<android.view.View>(view, R.id.stepView) as StepView?
                                        if (stepView != null) {
                                            return@lazy ActivityReturnsBinding(
                                                view as ConstraintLayout,
                                                actionBarContainer,
                                                customerIdTextView,
                                                qrCodeGroup,
                                                qrCodeImage,
                                                stepView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Back is handled in priority order. An open QR overlay is closed first. Otherwise, once
     * returnLiveData holds a value, the user goes to the shop. Only when neither applies does the
     * fragment back stack move.
     */
    override fun onBackPressed() {
        var shouldStepBack = false
        when {
            binding.qrCodeGroup.isVisible -> {
                binding.qrCodeGroup.isVisible = false
            }

            viewModel.returnLiveData.value != null -> {
                navigator.goToShop(this, 1)
            }

            else -> {
                // The initial ReturnsFragment is added without addToBackStack, so this counts only
                // later pages.
                val fragmentCount = supportFragmentManager.backStackEntryCount
                if (fragmentCount > 1) {
                    val fragmentTag =
                        supportFragmentManager.getBackStackEntryAt(fragmentCount - 1).name
                    // Steps back for any named page except the completion fragment; shouldStepBack
                    // keeps the second decrement below from also running. Trace: with currentPage
                    // 3, updateStepView receives 3, currentPage drops to 2, and the step view is
                    // set to index 2.
                    if (fragmentTag != null && fragmentTag != "ReturnableProductsCompletionFragment") {
                        shouldStepBack = true
                        updateStepView(currentPage--)
                    }
                }
                // && binds tighter than ||, so this reads fragmentCount == 1 || (order != null &&
                // the returnable order number has no line break).
                if (!shouldStepBack && (fragmentCount == 1 || viewModel.order != null && !viewModel.returnableOrder.orderNumber.contains(
                        "\n"
                    ))
                ) {
                    updateStepView(currentPage--)
                }
                super.onBackPressed()
                // The slide-out-to-right animation replaces the default exit transition.
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_right)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.actionBarContainer.toolbarIcons.wishListLayout.visibility = GONE
        binding.actionBarContainer.toolbarIcons.shoppingBagIcon.root.visibility = GONE
        val title = getString(R.string.returns)

        binding.actionBarContainer.titleText.text = title
        binding.actionBarContainer.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.customerIdTextView.text = getPublicCustomerId()

        binding.actionBarContainer.cardRoot.visibility = VISIBLE
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // ReturnsFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, ReturnsFragment()).commit()
        }

        // Each emission pairs a label format with a file path. Only PNG labels are shown, loaded
        // from the local file into the overlay, and tapping the group hides it again.
        viewModel.returnLabelsLiveData.observe(this) {
            if (it.first == ReturnsViewModel.LabelFormat.PNG) {
                val path = it.second
                with(binding.qrCodeGroup) {
                    visibility = VISIBLE
                    binding.qrCodeImage.setImageURI(Uri.fromFile(File(path)))
                    setOnClickListener { visibility = GONE }
                }
            }
        }

        viewModel.backToShopPressedLiveData.observe(this) {
            // Compared with true so a null value is ignored.
            if (it == true) {
                navigator.goToShop(this, 0)
            }
        }
    }

    private fun getPublicCustomerId() = preferences.getUserId()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A page of 0 or less hides the step view and leaves currentPage as it is. Otherwise the view
     * is shown if hidden and animated to index page - 1; e.g. page 1 shows index 0.
     */
    fun updateStepView(page: Int) {
        if (page <= 0) {
            binding.stepView.visibility = GONE
        } else {
            if (binding.stepView.visibility == GONE)
                binding.stepView.visibility = VISIBLE
            currentPage = page - 1
            binding.stepView.go(currentPage, true)
        }
    }
}
