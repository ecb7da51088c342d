/*
 * Gives shared bindings extra read-only names as Kotlin extension properties. Each getter returns
 * one existing field of its receiver on every read, with no caching, some after a cast to a
 * narrower view type.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.viewpagerindicator.CirclePageIndicator

// The names the start page adapter reads these shared bindings under, joined to the fields the
// adapter's constructor calls fill.
val CarouselBinding.viewPagerIndicator: CirclePageIndicator get() = indicator as CirclePageIndicator
/**
 * Casts such as divider as RecyclerView throw ClassCastException when the property is read and the
 * field holds another view type, not when the binding is built.
 */
val LinearTextBinding.products: RecyclerView get() = divider as RecyclerView
val LinearTextBinding.title: TextView get() = label
val ProductTextBinding.brand: TextView get() = productBadgeText
val ProductTextBinding.description: TextView get() = productGridOldPriceText
val ProductTextBinding.discountLabel: TextView get() = productGridPriceText
val ProductTextBinding.discountValue: TextView get() = productGridText1
val ProductTextBinding.discover: TextView get() = productGridText2
val ProductTextBinding.image: ImageView get() = productGridImage
val CardItemBinding.headline: TextView get() = titleText
val CardItemBinding.image: ImageView get() = actionView as ImageView
val CardItemBinding.subHeadline: TextView get() = contentView as TextView
val ProductItemBinding.title: TextView get() = titleView
val ProductItemBinding.draweeView: SimpleDraweeView get() = imageView as SimpleDraweeView
