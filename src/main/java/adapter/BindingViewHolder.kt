package adapter

import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * The binding's root view becomes the holder's item view.
 */
abstract class BindingViewHolder<T>(binding: LayoutBinding) : GenericViewHolder<T>(binding.root)
