package de.alrolia.shop.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.shop.callbacks.BrandEventsListener
import app.shop.callbacks.CampaignsListener
import base.BaseProductsAdapter
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.campaign.LimitedAccessCampaignWarning
import de.alrolia.shop.model.response.campaign.WelcomeBackLayout
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import utils.RemoteConfigHelper

/**
 * The campaign feed's cards, one per campaign. A card shows the campaign's image, name and
 * description and a wish-list heart; an upcoming campaign's card also lists its brands with a
 * follow button each. The feed's special entries (welcome back, limited access) are message rows.
 */
class CampaignsAdapter(
    val textFormatter: ScarcityLabelFormatter,
    val context: Context,
    val sharedPreferences: AppPreferences,
) : BaseProductsAdapter<RecyclerView.ViewHolder, Campaign>() {

    /** Told when a brand inside a card is followed or unfollowed. */
    var presenter: BrandEventsListener? = null

    /** Told when a card is shown or clicked, and when its heart or a message row is used. */
    var guestListener: CampaignsListener? = null

    /** Told when a campaign was added to or removed from the wish list here. */
    var actionListener: CampaignActionListener? = null

    var featureFlags: RemoteConfigHelper? = null

    /** Set by screens that show the campaigns as a carousel of posters (the search screen). */
    var useCarouselPosters = false

    /** Full-height cards are tracked as "carousel campaign"; others under campaignType. */
    var fullHeightCards = false
    var campaignType: String = Campaign.CAMPAIGN

    /** The brands shown on the cards of upcoming campaigns. */
    val brandsByCampaign = HashMap<Campaign, List<Brand>>()

    /** Adds the campaigns after those already shown. */
    fun setCampaigns(campaigns: List<Campaign>) {
        addCampaigns(campaigns)
    }

    fun addCampaigns(campaigns: List<Campaign>) {
        val start = items.size
        items.addAll(campaigns)
        notifyItemRangeInserted(start, campaigns.size)
    }

    fun clearCampaigns() {
        items.clear()
        notifyDataSetChanged()
    }

    fun refreshItems() {
        notifyDataSetChanged()
    }

    /** The campaign at position is now on the wish list. */
    fun addToWishList(position: Int, campaign: Campaign) {
        campaign.isAddedToWishList = true
        if (position in items.indices) {
            items[position] = campaign
            notifyItemChanged(position)
        }
        actionListener?.onFavoriteChanged()
    }

    /** The campaign at position left the wish list, and its card leaves the list. */
    fun removeFromWishList(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
        actionListener?.onFavoriteChanged()
    }

    fun setFavorite(position: Int, isFavorite: Boolean, notify: Boolean) {
        if (position in items.indices) {
            items[position].isAddedToWishList = isFavorite
            if (notify) {
                notifyItemChanged(position)
            }
        }
    }

    /** The brand on the card at position is followed. */
    fun markBrandFavorite(brand: Brand, position: Int, campaign: Campaign) {
        brand.isChecked = true
        brand.isFavorite = true
        brand.campaign = campaign
        notifyItemChanged(position)
    }

    /** The brand on the card at position is no longer followed. */
    fun unmarkBrandFavorite(brand: Brand, position: Int) {
        brand.isChecked = false
        brand.isFavorite = false
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        val campaign = getItem(position)
        return when {
            campaign is WelcomeBackLayout || campaign is LimitedAccessCampaignWarning -> R.layout.item_campaign_message
            campaign.isUpcoming -> VIEW_TYPE_UPCOMING
            else -> R.layout.item_campaign
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_campaign_message) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_message, parent, false)
            return MessageViewHolder(view as TextView)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign, parent, false)
        return if (viewType == VIEW_TYPE_UPCOMING) CampaignCardViewHolder(view) else CampaignViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Campaign, position: Int) {
        when (holder) {
            is CampaignViewHolder -> holder.bind(item, position)
            is MessageViewHolder -> holder.bind(item)
        }
    }

    /** A campaign's card. */
    open inner class CampaignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = findView<SimpleDraweeView>(view, R.id.campaignImage)
        val title = findView<TextView>(view, R.id.campaignTitle)
        val subtitle = findView<TextView>(view, R.id.campaignSubtitle)
        val favorite = findView<ImageView>(view, R.id.campaignFavorite)
        val brands = findView<LinearLayout>(view, R.id.campaignBrands)
        var campaign: Campaign? = null

        open fun bind(campaign: Campaign, position: Int) {
            this.campaign = campaign
            val type = campaign.getTrackingCampaignType(Campaign.CAMPAIGN, false)
            image.setImageURI(campaign.campaignListingImageUrl)
            title.text = campaign.name
            // The image and the title are the shared elements of the tap's transition to the campaign's page.
            ViewCompat.setTransitionName(image, "image_${campaign.id}")
            ViewCompat.setTransitionName(title, campaign.name)
            subtitle.text = campaign.description
            favorite.setImageResource(if (campaign.isAddedToWishList) R.drawable.ic_heart_full else R.drawable.ic_heart_unselected)
            favorite.setOnClickListener {
                // Guests have no wish list; the heart asks them to log in.
                when {
                    sharedPreferences.isGuest() -> guestListener?.showLoginPopup()
                    campaign.isAddedToWishList -> guestListener?.onCampaignToggled(bindingAdapterPosition, campaign)
                    else -> guestListener?.onCampaignFavoriteClicked(bindingAdapterPosition, campaign)
                }
            }
            itemView.setOnClickListener {
                guestListener?.onCampaignClicked(campaign, image, title, 0, bindingAdapterPosition, type)
            }
            brands.removeAllViews()
            brands.visibility = View.GONE
            // Positions are reported 1-based, the list index 0-based.
            guestListener?.onCampaignDisplayed(position + 1, position, campaign, type)
        }
    }

    /** An upcoming campaign's card, which also lists the campaign's brands to follow. */
    inner class CampaignCardViewHolder(view: View) : CampaignViewHolder(view) {

        /** Turns the card to its brands side. */
        fun setupFlipListener() {
            brands.visibility = View.VISIBLE
        }

        override fun bind(campaign: Campaign, position: Int) {
            super.bind(campaign, position)
            val campaignBrands = brandsByCampaign[campaign].orEmpty()
            brands.visibility = if (campaignBrands.isEmpty()) View.GONE else View.VISIBLE
            for (brand in campaignBrands) {
                val row = TextView(itemView.context)
                val state = itemView.context.getString(
                    if (brand.isFavorite) R.string.brand_following_button else R.string.brand_follow_button,
                )
                row.text = "${brand.name} · $state"
                row.setOnClickListener {
                    if (brand.isFavorite) {
                        presenter?.onBrandClicked(brand, bindingAdapterPosition)
                    } else {
                        presenter?.onBrandFavoriteToggled(brand, bindingAdapterPosition, campaign)
                    }
                }
                brands.addView(row)
            }
        }
    }

    /** The welcome-back or limited-access message row; a click acts on it. */
    inner class MessageViewHolder(val message: TextView) : RecyclerView.ViewHolder(message) {

        fun bind(campaign: Campaign) {
            if (campaign is WelcomeBackLayout) {
                message.setText(R.string.welcome_to_alrolia)
                message.setOnClickListener {
                    guestListener?.disablePasswordResetPopup()
                    val position = bindingAdapterPosition
                    if (position in items.indices) {
                        items.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
            } else {
                message.setText(R.string.login_popup_general_message)
                message.setOnClickListener { guestListener?.navigateToLogin() }
            }
        }
    }

    /** Told when a campaign's wish-list state changed in the list. */
    interface CampaignActionListener {
        fun onFavoriteChanged()
    }

    companion object {
        private const val VIEW_TYPE_UPCOMING = 1

        private fun <T : View> findView(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
