/*
 * Applies a size state to the size views of the product details layout through the activity's view
 * binding. Each state variant decides which view is visible: the size selector prompt, the single
 * size text, or neither. selectedSizeInfoSet is hidden in every branch. For a single size with a
 * condition, the condition code is mapped to a readable name, and a help icon opens its
 * description.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsState.SizeState

internal class SetSizeHandler(
    private val activity: ProductDetailsActivity
) : (SizeState) -> Unit {
    override fun invoke(size: SizeState) {
        when {
            // NoSizeState is compared by equality and the other cases by type. The type checks
            // also smart-cast size so its fields can be read.
            size == SizeState.NoSizeState -> {
                activity.binding.sizeSelectorActionText.visibility = View.GONE
                activity.binding.oneSizeText.visibility = View.GONE
                activity.binding.selectedSizeInfoSet.visibility = View.GONE
            }

            size is SizeState.OnlyOneSizeState -> {
                activity.binding.sizeSelectorActionText.visibility = View.GONE
                activity.binding.selectedSizeInfoSet.visibility = View.GONE
                activity.binding.oneSizeText.visibility = View.VISIBLE
                activity.binding.oneSizeText.text = size.value
            }

            size is SizeState.OneSizeState -> {
                // The three condition arrays are read in parallel: the position of a code in
                // condition_id picks the name and the description at that same position.
                val conditionId =
                    activity.resources.getStringArray(R.array.condition_id)
                val conditionName =
                    activity.resources.getStringArray(R.array.conditions)
                val conditionDescription =
                    activity.resources.getStringArray(R.array.conditions_description)
                activity.binding.sizeSelectorActionText.visibility = View.GONE
                activity.binding.oneSizeText.visibility =
                    View.VISIBLE
                activity.binding.selectedSizeInfoSet.visibility =
                    View.GONE
                if (size.condition.isNotEmpty()) {
                    var conditionIndex: Int? =
                        null
                    try {
                        conditionIndex = conditionId.indexOf(size.condition)
                    } catch (e: Exception) {
                    }

                    // For example, if the code sits at index 2, conditionName[2] is shown. If the
                    // code is missing, indexOf gives -1 and the raw code is shown after the
                    // condition label.
                    val condition = if (conditionIndex != null && conditionIndex != -1) {
                        conditionName[conditionIndex]
                    } else size.condition

                    activity.binding.oneSizeText.text =
                        "${activity.getString(size.resourceId)} ${size.value}"
                    // conditionContainer is shown only here and hidden in the else branch. The
                    // other size states leave its visibility unchanged.
                    activity.binding.conditionContainer.visibility = View.VISIBLE
                    activity.binding.conditionText.text =
                        "${activity.getString(R.string.condition)}: $condition"

                    // An unknown condition falls back to the first entry
                    val conditionPopupText = "${conditionName[conditionIndex?.takeIf { it != -1 } ?: 0]}:\n\t${
                        conditionDescription[conditionIndex?.takeIf { it != -1 } ?: 0]
                    }"
                    // The listener receives a prebuilt popup text made of the name, a newline, a
                    // tab and the description.
                    activity.binding.conditionHelpIcon.setOnClickListener(
                        ConditionDetailsClickListener(activity, conditionPopupText)
                    )
                } else {
                    activity.binding.oneSizeText.text =
                        "${activity.getString(size.resourceId)} ${size.value}"
                    activity.binding.conditionContainer.visibility = View.GONE
                }
            }

            size is SizeState.SizeSelectorState -> {
                activity.binding.oneSizeText.visibility = View.GONE
                activity.binding.sizeSelectorActionText.visibility = View.VISIBLE
                activity.binding.sizeSelectorActionText.setText(size.textResourceId)
                activity.binding.selectedSizeInfoSet.visibility = View.GONE
            }
        }
    }
}
