package app.shop.callbacks

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.model.response.campaign.Campaign

/**
 * What a campaign list (CampaignsAdapter) tells its screen: a card was shown or clicked, its
 * wish-list heart was used, the special cards (login, welcome back) were acted on, or the list
 * asks to be reloaded. Every call has an empty default, so a screen overrides those it handles.
 */
interface CampaignsListener {

    /** The card at position (list index listItemIndex) was shown, with its tracking type. */
    fun onCampaignDisplayed(position: Int, listItemIndex: Int, campaign: Campaign?, type: String?) {}

    /** The card was clicked; image and title take part in the opening transition. */
    fun onCampaignClicked(
        campaign: Campaign,
        image: SimpleDraweeView?,
        titleTextView: TextView?,
        campaignDesignVersion: Int,
        listItemIndex: Int,
        type: String,
    ) {}

    /** The heart of a campaign not yet on the wish list was clicked. */
    fun onCampaignFavoriteClicked(position: Int, campaign: Campaign?) {}

    /** The heart of a campaign on the wish list was clicked: it leaves the wish list. */
    fun onCampaignToggled(position: Int, campaign: Campaign?) {}

    /** The campaign goes onto the wish list. */
    fun onCampaignUnfavorited(position: Int, campaign: Campaign?) {}

    /** The list asks for its campaigns again. */
    fun refreshCampaigns() {}

    /** A guest used a feature that needs a login. */
    fun showLoginPopup() {}

    /** The welcome-back card was closed. */
    fun disablePasswordResetPopup() {}

    /** The limited-access card asks the user to log in. */
    fun navigateToLogin() {}
}
