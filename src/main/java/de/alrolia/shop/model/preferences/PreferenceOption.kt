/*
 * Three-state preference value (unset, true or false), each as a singleton object.
 */
package de.alrolia.shop.model.preferences

sealed class PreferenceOption{
    object UnsetOption : PreferenceOption()
    object TrueOption : PreferenceOption()
    object FalseOption : PreferenceOption()
}
