package adapter

import binding.LayoutBinding

/**
 * The binding's root view becomes the holder's item view.
 */
abstract class BindingViewHolder<T>(binding: LayoutBinding) : GenericViewHolder<T>(binding.root)
