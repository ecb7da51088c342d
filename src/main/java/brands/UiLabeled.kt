/*
 * Lets BrandViewHolder and ItemClickListener handle items through a single string property.
 */
package brands

interface UiLabeled {
    val uiValue: String
}
