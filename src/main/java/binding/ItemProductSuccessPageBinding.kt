/*
 * Fills the six text views of a ShoppingBagBinding from a PurchasedProduct and a title. Each
 * setter writes straight to the views, so the data-binding hooks below have no work to do.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.ShoppingBagBinding
import de.alrolia.shop.R
import de.alrolia.shop.shopping_bag.PurchasedProduct

/** The binding of item_product_success_page: one ordered product on the order-success page (name, size, quantity, price, currency). */
class ItemProductSuccessPageBinding(bindingComponent: DataBindingComponent?, root: View) : ShoppingBagBinding(
    bindingComponent, root,
    root.findViewById<TextView>(R.id.textOne), root.findViewById<TextView>(R.id.textTwo), root.findViewById<TextView>(R.id.textThree),
    root.findViewById<TextView>(R.id.textFour), root.findViewById<TextView>(R.id.textFive), root.findViewById<TextView>(R.id.textSix),
) {
    override fun setTitle(title: String?) {
        mTitle = title
        textSix.text = title
    }

    override fun setBag(bag: PurchasedProduct?) {
        mBag = bag
        textOne.text = bag?.name
        textTwo.text = bag?.size
        textThree.text = bag?.quantity?.toString()
        textFour.text = bag?.productId
        // The sale price gets two decimals in the default locale, so 12.5 shows as 12.50 (12,50
        // under a German locale). A null bag or a null price leaves the text empty.
        textFive.text = bag?.salePrice?.let { String.format("%.2f", it) }
    }

    /**
     * Because the setters write directly, there is nothing to execute or refresh, and setVariable
     * returns false for every variable.
     */
    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
