package de.alrolia.shop.viewmodel

import androidx.databinding.ObservableField

/**
 * The login form's fields. The data binding reads and writes them as ObservableFields; Kotlin
 * callers use value.
 */
class UserFormState(initialEmail: String?) {
    @JvmField val email = FormField(initialEmail)
    @JvmField val password = FormField<String>(null)
    @JvmField val termsAccepted = FormField(false)
    @JvmField val newsletterOptIn = FormField(false)

    class FormField<T>(initial: T?) : ObservableField<T>(initial) {
        var value: T?
            get() = get()
            set(newValue) = set(newValue)
    }
}
