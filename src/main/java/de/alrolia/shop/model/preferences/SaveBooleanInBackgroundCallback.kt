/*
 * Function object that writes each boolean it receives under the onboardingDisplayed key,
 * asynchronously through apply.
 */
package de.alrolia.shop.model.preferences

import android.content.SharedPreferences

internal class SaveBooleanInBackgroundCallback(private val sharedPreferences: SharedPreferences) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        sharedPreferences.saveBoolean("onboardingDisplayed", value)
    }
}
