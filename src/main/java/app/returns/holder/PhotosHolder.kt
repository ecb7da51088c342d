/*
 * Displays the details of one returned product, including up to three attached photos. bind acts
 * only on ReturnedProductItem and ignores every other item type. It fills the text fields, shows
 * "-" for an empty reason, comment or compensation, and loads each photo file through a
 * FileProvider content URI.
 */
package app.returns.holder

import adapter.BindingViewHolder
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.ui.binding.ReturnItemBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class PhotosHolder(val binding: ReturnItemBinding) :
    BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        when (item) {
            is ReturnItem.ReturnedProductItem -> {
                binding.setExpanded(item.isLast)
                binding.productImage.setImageURI(item.image)
                binding.apply {
                    titleView.setText(item.title)
                    articleValue.setText(item.variant)
                    priceValue.text = priceValue.resources.getString(
                        R.string.return_carrier_format,
                        item.price.amount,
                        item.price.currency
                    )
                    quantityValue.setText(item.quantity.toString())
                    reasonValue.setText(item.reason.ifEmpty { "-" })
                    commentValue.setText(item.comment.ifEmpty { "-" })
                    compensationValue.setText(item.compensation.ifEmpty { "-" })
                }
                // Files with an empty name are dropped before indexing, so index counts only the
                // remaining files. For names "", "a.jpg", "b.jpg", the two named files land in
                // firstPhoto and secondPhoto. A fourth or later named file matches no branch and
                // is not shown.
                item.imageFiles
                    .filter { it.name.isNotEmpty() }
                    .forEachIndexed { index, file ->
                        binding.apply {
                            // This is set inside the loop, so photosGroup is made visible only
                            // when at least one named file remains.
                            photosGroup.isVisible = true
                            val uri =
                                FileProvider.getUriForFile(context, "de.alrolia.shop.provider", file)
                            when (index) {
                                0 -> firstPhoto.setImageURI(uri)
                                1 -> secondPhoto.setImageURI(uri)
                                2 -> binding.thirdPhoto.setImageURI(uri)
                            }
                        }
                    }
                binding.layer.isVisible = true
            }
            else -> {}
        }
    }
}
