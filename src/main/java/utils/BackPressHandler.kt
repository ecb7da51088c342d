package utils

/**
 * A home tab that takes the back press before its activity does (while isEnabled, back calls
 * dismiss): the tabs' Interactor under the name the home screen uses.
 */
typealias BackPressHandler = Interactor
