/*
 * Lists item conditions, each paired with a lowercase conditionName string.
 */
package de.alrolia.shop.model.response.product

enum class Condition(val conditionName: String) {
    NEW("new"),
    VERY_GOOD("verygood"),
    GOOD("good"),
    SATISFACTORY("satisfactory"),
    UNKNOWN("unknown")
}
