/*
 * Holds observable form fields. Both consent flags start at false, while email and password start
 * with no value.
 */
package de.alrolia.shop.viewmodel

import androidx.databinding.ObservableField

data class User(
    val email: ObservableField<String> = ObservableField(),
    val password: ObservableField<String> = ObservableField(),
    val hasAcceptedTermsAndCondition: ObservableField<Boolean> = ObservableField(false),
    val hasCheckedNewsletterOptIn: ObservableField<Boolean> = ObservableField(false)
)
