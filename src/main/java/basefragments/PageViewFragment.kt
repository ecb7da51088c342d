package basefragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseView
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.R
import interactors.Interactor
import mvp.MvpPresenter

/**
 * Base of the presenter-backed pages: inflates the page's binding, attaches the page to its
 * presenter while the view exists, and shows progress (the view with progressBarId) and errors
 * (as snackbars) for it.
 */
abstract class PageViewFragment<P : MvpPresenter<V, out Interactor>, V : BaseView> : Fragment(), BaseView {

    /**
     * Set by the injector; null until then.
     */
    var presenter: P? = null

    /**
     * The app's navigator, set by the injector with the presenter.
     */
    lateinit var navigator: AlroliaActivityNavigator

    lateinit var viewBinding: ViewBinding

    abstract val progressBarId: Int

    abstract fun createBinding(): ViewBinding

    abstract fun showSnackbar(layout: View?, text: String)

    /**
     * Called once the view is created and attached to the presenter.
     */
    open fun initViews() {}

    fun isBindingInitialized(): Boolean = this::viewBinding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        presenter?.detach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun showError(message: String?) {
        // Empty messages fall back to the generic error text.
        val text = if (TextUtils.isEmpty(message)) getString(R.string.error_something_went_wrong) else message!!
        showSnackbar(view, text)
    }

    override fun showError(resId: Int) {
        if (resId > 0) {
            showSnackbar(view, getString(resId))
        }
    }

    override fun showProgress() {
        view?.findViewById<View>(progressBarId)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<View>(progressBarId)?.visibility = View.GONE
    }
}
