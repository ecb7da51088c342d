/*
 * Binding holder whose bind, and so the default update, leaves the view as inflated.
 */
package adapter

import app.ui.binding.ItemSimpleLinearBinding

class NoOpBindingViewHolder<T>(binding: ItemSimpleLinearBinding) : BindingViewHolder<T>(binding) {

    override fun bind(position: Int, item: T) {
        /* intentional no-op */
    }
}
