package profileviews;

import de.alrolia.shop.shopping_feed.services.TellAFriendFragment;

/**
 * Fills the tell-a-friend page of the profile: its language settings, preferences and device token
 * store.
 */
public interface ProfileDataView {
    void injectTellAFriendFragment(TellAFriendFragment fragment);
}
