/*
 * Adapts a view binding into a GenericViewHolder by using its root view.
 */
package adapter

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T>(binding: ViewBinding) : GenericViewHolder<T>(binding.root)
