/*
 * Lists countries with their flags, marks the currently chosen one with a check icon and reports
 * taps through CountrySelectListener.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.country.Country
import de.alrolia.shop.databinding.ItemCountrySelectBinding

class CountryAdapter(
    private val listener: CountrySelectListener,
    private val selectedCountry: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * afterwards for rows to change.
     */
    var countries: List<Country> = emptyList()

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val view = (holder as CountryViewHolder).binding
        val country = countries[position]

        // The selection mark compares by country name while clicks report the country code, so
        // selectedCountry must hold a name.
        view.imageViewSelected.visibility = if (country.countryName == selectedCountry) View.VISIBLE else View.GONE
        view.textViewCountryName.text = country.countryName
        view.simpleDraweeViewFlag.setImageResource(country.flagId)
        // The listener receives the country code, not the Country object.
        view.root.setOnClickListener {
            listener.onCountrySelected(country.countryCode)
        }

        // The top divider is hidden only on the first row, so the list does not begin with a line.
        if (position == 0) {
            view.dividerTop.visibility = View.GONE
        } else {
            view.dividerTop.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CountryViewHolder(
            ItemCountrySelectBinding.inflate(inflater, parent, false)
        )
    }

    interface CountrySelectListener {
        fun onCountrySelected(country: String)
    }

    inner class CountryViewHolder(val binding: ItemCountrySelectBinding) :
        RecyclerView.ViewHolder(binding.root)
}
