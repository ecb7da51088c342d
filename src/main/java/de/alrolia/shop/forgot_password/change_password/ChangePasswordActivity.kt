/*
 * Shows the change-password screen opened from a reset link and passes the link's reset code,
 * parsed query parameters and page id to ChangePasswordViewModel before binding it to the layout.
 * Right after setup, the activity checks the reset code through the interactor's auth API and
 * reports the result back to the view model. Two LiveData streams drive the UI: messages become a
 * toast or a non-cancellable dialog, and redirect values open the home page or restart the login
 * screen. A "reset" breadcrumb is added on create, and breadcrumbs are trimmed on destroy.
 */
package de.alrolia.shop.forgot_password.change_password

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import de.alrolia.shop.view.navigator.ActivityStarter
import app.ui.binding.ChangePasswordBinding
import de.alrolia.shop.R
import de.alrolia.shop.common.hideKeyboard
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.model.QueryItem
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

class ChangePasswordActivity : BaseChangePasswordActivity() {
    private val binding: ChangePasswordBinding by lazy {
        ChangePasswordBinding.inflate(layoutInflater)
    }
    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Must be assigned before loginRedirectLiveData emits, or the access throws.
     */
    lateinit var navigator: AlroliaActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.pageViewId = uuid
        // A missing extra becomes an empty code, which is still sent to verifyResetCode below.
        viewModel.resetCode = intent.getStringExtra("reset_code") ?: ""
        // "a=x|y&b=z" yields QueryItem("a", ["x","y"]) and QueryItem("b", ["z"]); a pair with no
        // "=" or more than one is dropped, and a missing extra gives an empty list.
        viewModel.query = intent.getStringExtra("queryUrl")?.split("&")?.map {
            it.split("=")
        }?.filter { it.size == 2 }?.map {
            QueryItem(it[0], it[1].split("|"))
        } ?: emptyList()

        TrackingEventFactory.addBreadcrumb("reset")
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.formLayout.setOnClickListener { hideKeyboard() }


        viewModel.changePasswordLiveData.observe(this) { event ->
            hideKeyboard()
            // Any other message type is ignored.
            when (event) {
                is UiMessage.ToastMessage -> Toast.makeText(this, getString(event.toastMessageResId), Toast.LENGTH_SHORT)
                    .show()
                is UiMessage.DialogMessage -> {
                    val builder = AlertDialog.Builder(this@ChangePasswordActivity)
                    builder.setMessage(getString(event.dialogMessageResId))
                    builder.setPositiveButton(
                        getString(R.string.yes),
                        DialogNavigationListener(this@ChangePasswordActivity)
                    )
                    // The dialog can only be closed with the positive button, whose listener
                    // handles navigation.
                    builder.setCancelable(false)
                    builder.create().show()
                }
                else -> {
                    // do nothing
                }
            }
        }

        viewModel.loginRedirectLiveData.observe(this) { event ->
            hideKeyboard()
            // true opens the home page, false starts LoginActivity as a new task, and any other
            // value does nothing.
            when (event) {
                true -> navigator.openHomePage(this)
                false -> navigator.run {
                    ActivityStarter.startAsNewTask(this@ChangePasswordActivity, LoginActivity::class.java, null, false)
                }
                else -> {
                    // do nothing
                }
            }
        }

        // Validates the reset code from the link as soon as the screen opens.
        val subscriptions = viewModel.subscriptions
        val resetCode = viewModel.resetCode
        val interactor = viewModel.interactor
        // The check runs on interactor.scheduler.scheduler, and results arrive on
        // scheduler.source; the subscription is kept in the view model's subscriptions.
        val resetCodeRequest = interactor.authApi.verifyResetCode(resetCode)
            .subscribeOn(interactor.scheduler.scheduler)
            .observeOn(interactor.scheduler.source)
        subscriptions.add(
            resetCodeRequest.subscribe(
                { viewModel.onResetCodeChecked() },
                { error -> viewModel.onResetCodeError(error) }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the breadcrumb added in onCreate.
        TrackingEventFactory.trimBreadcrumbs()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
