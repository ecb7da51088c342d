package de.alrolia.shop.tutorial

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.TutorialActivity
import de.alrolia.shop.view.popup.CountriesDialog
import org.robolectric.Shadows.shadowOf

/** What a user does on the first tutorial screen: taps a country in the dialog it opens; gives the intent the tutorial restarts with. */
object Tutorial {
    fun countriesDialog(tutorial: TutorialActivity): CountriesDialog =
        TestBackend.await { tutorial.supportFragmentManager.findFragmentByTag("countriesDialog") as CountriesDialog? }!!

    fun pickCountry(tutorial: TutorialActivity, countryName: String): Intent {
        val list = countriesDialog(tutorial).requireView().findViewById<RecyclerView>(R.id.recyclerViewCountries)!!
        val row = TestBackend.await {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textViewCountryName)!!.text == countryName }
        }!!
        row.performClick()
        return TestBackend.await { shadowOf(tutorial.application).nextStartedActivity }!!
    }
}
