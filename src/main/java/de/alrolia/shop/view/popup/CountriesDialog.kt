/*
 * Shows a bottom-anchored country list; picking an entry posts an empty fragment result, calls the
 * optional listener, then hands the code to the view model and, in its callback, reapplies the
 * locale and closes. onCreateView inflates the layout by hand, builds the binding and reads
 * cancelability from the arguments. onViewCreated then sizes the window and wires the adapter to
 * the view model's countries. The nullable binding is the state carried between these two
 * callbacks.
 */
package de.alrolia.shop.view.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.AppHelpers
import app.ui.binding.LinearRecyclerBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.CountryAdapter
import de.alrolia.shop.view.adapter.layoutmanager.NotScrollableLinearLayoutManager
import de.alrolia.shop.viewmodel.CountriesDialogViewModel
import androidx.fragment.app.setFragmentResult

class CountriesDialog : HiltCountriesDialog() {

    private var binding: LinearRecyclerBinding? = null
    /**
     * Set from outside; it receives the country code before the view model is updated.
     */
    var countrySelectedListener: CountryAdapter.CountrySelectListener? = null

    private val viewModelDelegate: CountriesDialogViewModel by viewModels()

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_country_select, container, false)
        val root = view as LinearLayout
        // The nullable cast turns a layout lacking this id into an exception naming the resource,
        // so the dialog fails at creation rather than later.
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerViewCountries) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.recyclerViewCountries)
                )
            )
        binding = LinearRecyclerBinding(root, recyclerView)
        // The dialog stays cancelable unless the arguments say otherwise
        arguments?.let { args ->
            args.classLoader = CountriesDialogArgs::class.java.classLoader
            // With arguments but no key the dialog is cancelable. With "isCancelable" false it is
            // not. With no arguments at all this block is skipped and the existing setting stays.
            val cancelable = if (args.containsKey("isCancelable")) {
                args.getBoolean("isCancelable")
            } else {
                true
            }
            isCancelable = cancelable
            dialog?.setCancelable(cancelable)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.layoutManager =
            NotScrollableLinearLayoutManager(binding?.recyclerView?.context)
        // Colour value 0 is fully transparent, so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(DEFAULT_VALUE))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding?.recyclerView?.apply {
            val adapter = CountryAdapter(object : CountryAdapter.CountrySelectListener {
                override fun onCountrySelected(countryCode: String) {
                    // The bundle is empty, so result listeners learn only that a choice was made,
                    // not which one.
                    setFragmentResult(
                        "COUNTRIES_DIALOG_RESULT_TAG",
                        Bundle()
                    )
                    countrySelectedListener?.onCountrySelected(countryCode)
                    // dismiss runs only inside this callback, so the dialog stays open until
                    // setUserLanguage invokes it.
                    viewModelDelegate.setUserLanguage(countryCode) {
                        AppHelpers.applyLocale(requireContext().applicationContext)
                        dismiss()
                    }
                }
            }, viewModelDelegate.language.countryName).apply {
                countries = viewModelDelegate.countries
                notifyDataSetChanged()
            }
            this.adapter = adapter
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
