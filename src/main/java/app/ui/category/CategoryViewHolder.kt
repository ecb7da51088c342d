/*
 * Binds a top-level category row in a RecyclerView and forwards clicks to a CategoryClickListener
 * with the row's position, label view and category. bindItem reapplies the image and label styling
 * only when a different category is bound. It recomputes margins, background and the plus or minus
 * icon on every bind from the expanded and last-row state kept on the base holder. The label's
 * transition name is the category name, so the view passed on click can serve as a shared-element
 * transition source.
 */
package app.ui.category

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedSettings
import de.alrolia.shop.databinding.LayoutItemCategoryBinding as LinearTextBinding
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category

class CategoryViewHolder : CategoryBaseViewHolder {
    val binding: LinearTextBinding
    val clickListener: CategoryViewHolder.CategoryClickListener
    /**
     * Only checked for null: when it is absent, a category without a photo gets no fallback icon.
     */
    val imageResolver: LocalizedSettings?
    constructor(
        binding: LinearTextBinding,
        categoryClickListener: CategoryViewHolder.CategoryClickListener,
        imageResolver: LocalizedSettings?
    ) : super(binding.container) {
        this.binding = binding
        this.clickListener = categoryClickListener
        this.imageResolver = imageResolver
    }

    /**
     * Reports the position and category stored by the most recent bindItem call, not the adapter's
     * current position.
     */
    override fun onClick(v: View) {
        clickListener.onCategoryClicked(position, binding.categoryName, category)
    }

    override fun bindItem(position: Int, data: Any) {
        val category = data as Category
        // Compared before the field is overwritten below. Equality uses Category's equals, so
        // rebinding an equal category skips reloading the image and restyling the label.
        val hasChangedCategory = category != this.category
        val label: TextView = binding.categoryName
        this.position = position
        this.category = category
        ViewCompat.setTransitionName(label, category.name)
        label.text = category.name
        val viewContext = context
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // The fixed tag and content description let the row be found by tag or accessibility
        // lookup whatever its category name is.
        binding.container.tag = "categoryTitle"
        binding.container.contentDescription = "categoryTitle"


        if (hasChangedCategory) {

            // The binding's divider is cast to a Fresco SimpleDraweeView. It is made visible and
            // then shows either the remote photo or a local icon.
            val divider: SimpleDraweeView = binding.divider as SimpleDraweeView
            divider.visibility = View.VISIBLE

            // TextUtils.isEmpty is true for both null and an empty string, so either case takes
            // the icon fallback.
            if (!TextUtils.isEmpty(category.photoUrl)) {
                divider.setImageURI(category.photoUrl)
            } else {
                // Without a photo, fall back to a bundled icon chosen by the category id
                var iconResource = 0
                // Ids not listed, and every id when imageResolver is null, leave iconResource at
                // 0. setImageResource(0) then clears any image left from a previously bound
                // category. Several ids in different languages map to the same resource.
                if (imageResolver != null) {
                    iconResource = when (category.id) {
                        "damen-outdoor-sport" -> 2131231691
                        "trachten-damen" -> 2131231654
                        "odziez-niemowleca" -> 2131230919
                        "baby-spielzeug" -> 2131230923
                        "outdoor-i-sport-kobieta" -> 2131231691
                        "odziez-damska" -> 2131231689
                        "lampen-beleuchtung" -> 2131231454
                        "kinder-trachten" -> 2131231421
                        "kinder-meubels" -> 2131231417
                        "dames-accessoires" -> 2131231688
                        "umstandsmode" -> 2131230920
                        "technika" -> 2131231456
                        "herenkleding" -> 2131231488
                        "wonen-woondecoratie" -> 2131231455
                        "do-it-yourself" -> 2131231450
                        "technik" -> 2131231456
                        "wohnaccessoires" -> 2131231455
                        "artykuly-dla-zwierzat" -> 2131231448
                        "autozitjes-kinderwagens" -> 2131230918
                        "dzieciece-urzadzenia-elektroniczne" -> 2131231421
                        "zabawki-niemowlece" -> 2131230917
                        "kinder-accessoires" -> 2131231414
                        "baby-accessoires" -> 2131230917
                        "baby-speelgoed" -> 2131230923
                        "tierbedarf" -> 2131231448
                        "kueche" -> 2131231453
                        "moebel" -> 2131231451
                        "wonen-meubels" -> 2131231451
                        "heimtextilien" -> 2131231458
                        "baby-stillen" -> 2131230921
                        "dames-klederdracht" -> 2131231693
                        "babyschoenen" -> 2131230922
                        "obuwie-meskie" -> 2131231490
                        "damska-odziez-ciazowa" -> 2131231690
                        "kinderkleding" -> 2131231416
                        "herren-accessoires" -> 2131231487
                        "outdoor-i-sport-mezczyzna" -> 2131231489
                        "baby-grundausstattung" -> 2131230917
                        "zabawki" -> 2131231420
                        "heren-schoenen" -> 2131231490
                        "kindermode" -> 2131231416
                        "damen-trachten" -> 2131231693
                        "damen-accessoires" -> 2131231688
                        "obuwie-dzieciece" -> 2131231418
                        "trachten-herren" -> 2131231656
                        "badezimmer" -> 2131231449
                        "garten-balkon" -> 2131231452
                        "damskie-akcesoria" -> 2131231688
                        "wonen-badkamer" -> 2131231449
                        "akcesoria-ogrodowe" -> 2131231452
                        "trachten-kinder" -> 2131231655
                        "autositze-kinderwagen" -> 2131230918
                        "meble" -> 2131231451
                        "kinder-autositze" -> 2131231415
                        "kinder-technik" -> 2131231419
                        "akcesoria-wystroju-wnetrz" -> 2131231455
                        "kinder-spielzeug" -> 2131231420
                        "positiekleding" -> 2131230920
                        "wonen-techniek" -> 2131231456
                        "akcesoria-dla-niemowlat" -> 2131230923
                        "akcesoria-dzieciece" -> 2131231414
                        "heren-klederdracht" -> 2131231491
                        "kinder-schoenen" -> 2131231418
                        "odziez-dziecieca" -> 2131231416
                        "dames-positiekleding" -> 2131231690
                        "akcesoria-kuchenne" -> 2131231453
                        "herrenschuhe" -> 2131231490
                        "foteliki-i-wozki-niemowlece" -> 2131230918
                        "wonen-textiel" -> 2131231458
                        "meskie-akcesoria" -> 2131231487
                        "odziez-meska" -> 2131231488
                        "herrenmode" -> 2131231488
                        "babyschuhe" -> 2131230922
                        "obuwie-damskie" -> 2131231692
                        "kinder-speelgoed" -> 2131231420
                        "dames-outdoor-sport" -> 2131231691
                        "wonen-keuken" -> 2131231453
                        "babykleding" -> 2131230919
                        "tekstylia-domowe" -> 2131231458
                        "damesschoenen" -> 2131231692
                        "enfants-loechen-bitte" -> 2131231421
                        "odziez-ciazowa" -> 2131230920
                        "herren-trachten" -> 2131231491
                        "dzieciece-foteliki-wozki-i-akcesoria" -> 2131231419
                        "herren-outdoor-sportkleidung" -> 2131231489
                        "damenschuhe" -> 2131231692
                        "kinderaccessoires" -> 2131231414
                        "heren-outdoor-sport" -> 2131231489
                        "babykleidung" -> 2131230919
                        "wonen-tuin-balkon" -> 2131231452
                        "meble-dzieciece" -> 2131231417
                        "damen-umstandsmode" -> 2131231690
                        "odziez-do-karmienia-piersia" -> 2131230921
                        "dameskleding" -> 2131231689
                        "kindermoebel" -> 2131231417
                        "akcesoria-diy" -> 2131231450
                        "obuwie-niemowlece" -> 2131230922
                        "heren-accessoires" -> 2131231487
                        "akcesoria-lazienkowe" -> 2131231449
                        "kinderschuhe" -> 2131231418
                        "damenmode" -> 2131231689
                        else -> 0
                    }
                }
                divider.setImageResource(iconResource)
            }

            // Only the first row gets the full top margin and every other row gets a quarter
            // margin. Both branches write the value, so a recycled holder drops a previous row's
            // margin.
            if (position == 0)
                layoutParams.topMargin = viewContext.resources.getDimensionPixelSize(R.dimen.material_design_margin)
            else
                layoutParams.topMargin =
                    viewContext.resources.getDimensionPixelSize(R.dimen.material_design_margin_quarter)

            // The view-all row is recognized by comparing its name with the localized string, so
            // it matches only when the name equals the current locale's text exactly. That row is
            // centered, uppercased and tinted with the main color.
            if (viewContext.resources.getString(R.string.view_all) == category.name) {
                label.gravity = Gravity.CENTER
                label.isAllCaps = true

                label.setTextColor(ContextCompat.getColor(viewContext, R.color.main))
            } else {
                label.gravity = Gravity.CENTER_VERTICAL
                label.isAllCaps = false

                label.setTextColor(ContextCompat.getColor(viewContext, R.color.color_gray_555555))
            }
        }
        val resourceId: Int
        // A null or empty subcategory list makes the row a leaf, which gets no indicator icon and
        // never takes the expanded style.
        val hasSubcategories = category.categories != null && !category.categories.isEmpty()
        // An expanded parent gets the minus icon, only a divider-height gap below, a top-rounded
        // background and the main text color.
        if (hasSubcategories && isExpanded) {
            resourceId = R.drawable.ic_minus_main
            layoutParams.bottomMargin = viewContext.resources.getDimensionPixelSize(R.dimen.divider_height)

            itemView.setBackgroundResource(R.drawable.background_white_top_rounded_corners)

            label.setTextColor(ContextCompat.getColor(viewContext, R.color.main))
        } else {
            // A resource id of 0 puts no drawable in that slot, so leaf rows show no indicator.
            resourceId = if (hasSubcategories) R.drawable.ic_plus_black else 0
            // A collapsed or leaf last row gets the full bottom margin. Other such rows get a
            // quarter margin, so a recycled holder never keeps an expanded row's margin.
            if (isLast)
                layoutParams.bottomMargin =
                    viewContext.resources.getDimensionPixelSize(R.dimen.material_design_margin)
            else
                layoutParams.bottomMargin =
                    viewContext.resources.getDimensionPixelSize(R.dimen.material_design_margin_quarter)

            itemView.setBackgroundResource(R.drawable.background_white_rounded_corners)

            // Leaf rows skip this, so they keep the color chosen in the category-changed block. A
            // collapsed parent goes back to gray after an expanded bind has set the main color.
            if (hasSubcategories)
                label.setTextColor(ContextCompat.getColor(viewContext, R.color.color_gray_555555))
        }

        // Reassigning the changed params makes the view request a new layout with the new margins.
        itemView.layoutParams = layoutParams
        // The icon goes in the end (right) slot. Passing 0 there removes a plus or minus left by
        // an earlier bind.
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
    }

    /**
     * Receives the label view along with the position and category, so the caller can use that
     * view, for example as a transition source.
     */
    interface CategoryClickListener {

        fun onCategoryClicked(position: Int, title: TextView, category: Category)

    }
}
