/*
 * Binds the account settings screen. inflate builds fragment_settings and passes its root to bind,
 * which resolves 28 child views in a fixed order and hands them, with the ScrollView root, to the
 * constructor. Each result is checked before the next lookup. The first null leaves the labeled
 * block with id still holding that view's id, which is turned into a resource name for the
 * NullPointerException. The holder only exposes the views; it sets no text or listeners.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Private, unlike the child fields. getRoot is the only way to reach it, typed ScrollView,
     * which narrows ViewBinding's View.
     */
    private final ScrollView rootView;
    public final TextView textViewUser;
    public final TextView textViewMyData;
    public final TextView textViewMyOrders;
    public final TextView textViewReturns;
    public final TextView textViewVouchers;
    public final TextView textViewWishlist;
    public final TextView myWallet;
    public final TextView giftcards;
    public final TextView familyStarProgram;
    public final TextView secondHandMySellerAccount;
    public final LinearLayout settingsSellYourStuffLayout;
    public final Button settingsSellYourStuffButton;
    public final TextView textViewChangePassword;
    public final TextView textViewNewsLetter;
    public final LinearLayout layoutNotification;
    public final TextView textViewNotification;
    public final TextView textViewReferFriend;
    public final TextView textViewRating;
    /**
     * Of the seven extended fields from here on, five come from underscore ids (extended_faq,
     * extended_contact, extended_agb, extended_data_protection, extended_impressum).
     * extendedPrivacySettings and extendedDeleteAccount use ids spelled like their fields.
     */
    public final TextView extendedFaq;
    public final TextView extendedContact;
    public final TextView extendedAgb;
    public final TextView extendedDataProtection;
    public final TextView extendedPrivacySettings;
    public final TextView extendedImpressum;
    public final TextView extendedDeleteAccount;
    public final TextView textViewLogout;
    public final TextView textViewApi;
    public final TextView textViewVersionName;

    /**
     * Takes the root and all 28 children in the order bind passes them. 25 of those parameters are
     * TextView, so a swapped pair compiles and stores the wrong view.
     */
    public FragmentSettingsBinding(ScrollView rootView, TextView textViewUser, TextView textViewMyData, TextView textViewMyOrders, TextView textViewReturns, TextView textViewVouchers, TextView textViewWishlist, TextView myWallet, TextView giftcards, TextView familyStarProgram, TextView secondHandMySellerAccount, LinearLayout settingsSellYourStuffLayout, Button settingsSellYourStuffButton, TextView textViewChangePassword, TextView textViewNewsLetter, LinearLayout layoutNotification, TextView textViewNotification, TextView textViewReferFriend, TextView textViewRating, TextView extendedFaq, TextView extendedContact, TextView extendedAgb, TextView extendedDataProtection, TextView extendedPrivacySettings, TextView extendedImpressum, TextView extendedDeleteAccount, TextView textViewLogout, TextView textViewApi, TextView textViewVersionName) {
        this.rootView = rootView;
        this.textViewUser = textViewUser;
        this.textViewMyData = textViewMyData;
        this.textViewMyOrders = textViewMyOrders;
        this.textViewReturns = textViewReturns;
        this.textViewVouchers = textViewVouchers;
        this.textViewWishlist = textViewWishlist;
        this.myWallet = myWallet;
        this.giftcards = giftcards;
        this.familyStarProgram = familyStarProgram;
        this.secondHandMySellerAccount = secondHandMySellerAccount;
        this.settingsSellYourStuffLayout = settingsSellYourStuffLayout;
        this.settingsSellYourStuffButton = settingsSellYourStuffButton;
        this.textViewChangePassword = textViewChangePassword;
        this.textViewNewsLetter = textViewNewsLetter;
        this.layoutNotification = layoutNotification;
        this.textViewNotification = textViewNotification;
        this.textViewReferFriend = textViewReferFriend;
        this.textViewRating = textViewRating;
        this.extendedFaq = extendedFaq;
        this.extendedContact = extendedContact;
        this.extendedAgb = extendedAgb;
        this.extendedDataProtection = extendedDataProtection;
        this.extendedPrivacySettings = extendedPrivacySettings;
        this.extendedImpressum = extendedImpressum;
        this.extendedDeleteAccount = extendedDeleteAccount;
        this.textViewLogout = textViewLogout;
        this.textViewApi = textViewApi;
        this.textViewVersionName = textViewVersionName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's XML layout params have no parent to be built against,
     * and the view is left unattached.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflater call and the root is added by hand afterwards, so
     * bind is given the ScrollView rather than the parent. parent may be null only when
     * attachToParent is false.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View rootView) {
        // Starts at 0, but each lookup overwrites it first, so the reported id is always one that
        // was actually looked up.
        int id = 0;
        missingId: {
            // The order here decides what is reported. With textViewUser and textViewVersionName
            // both absent, the first check fails and only textViewUser is named.
            id = R.id.textViewUser;
            TextView textViewUser = (TextView) x_2.Y(id, rootView);
            if (textViewUser == null) {
                break missingId;
            }
            id = R.id.textViewMyData;
            TextView textViewMyData = (TextView) x_2.Y(id, rootView);
            if (textViewMyData == null) {
                break missingId;
            }
            id = R.id.textViewMyOrders;
            TextView textViewMyOrders = (TextView) x_2.Y(id, rootView);
            if (textViewMyOrders == null) {
                break missingId;
            }
            id = R.id.textViewReturns;
            TextView textViewReturns = (TextView) x_2.Y(id, rootView);
            if (textViewReturns == null) {
                break missingId;
            }
            id = R.id.textViewVouchers;
            TextView textViewVouchers = (TextView) x_2.Y(id, rootView);
            if (textViewVouchers == null) {
                break missingId;
            }
            id = R.id.textViewWishlist;
            TextView textViewWishlist = (TextView) x_2.Y(id, rootView);
            if (textViewWishlist == null) {
                break missingId;
            }
            id = R.id.myWallet;
            TextView myWallet = (TextView) x_2.Y(id, rootView);
            if (myWallet == null) {
                break missingId;
            }
            id = R.id.giftcards;
            TextView giftcards = (TextView) x_2.Y(id, rootView);
            if (giftcards == null) {
                break missingId;
            }
            id = R.id.familyStarProgram;
            TextView familyStarProgram = (TextView) x_2.Y(id, rootView);
            if (familyStarProgram == null) {
                break missingId;
            }
            // The id is second_hand_my_seller_account, so a missing view here is reported with a
            // name ending in id/second_hand_my_seller_account, not with the field name.
            id = R.id.second_hand_my_seller_account;
            TextView secondHandMySellerAccount = (TextView) x_2.Y(id, rootView);
            if (secondHandMySellerAccount == null) {
                break missingId;
            }
            id = R.id.settingsSellYourStuffLayout;
            // Cast to LinearLayout, so any other layout class under this id throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout settingsSellYourStuffLayout = (LinearLayout) x_2.Y(id, rootView);
            if (settingsSellYourStuffLayout == null) {
                break missingId;
            }
            id = R.id.settingsSellYourStuffButton;
            // If the id exists but belongs to a plain TextView, this cast throws
            // ClassCastException, which leaves bind unchanged.
            Button settingsSellYourStuffButton = (Button) x_2.Y(id, rootView);
            if (settingsSellYourStuffButton == null) {
                break missingId;
            }
            id = R.id.textViewChangePassword;
            TextView textViewChangePassword = (TextView) x_2.Y(id, rootView);
            if (textViewChangePassword == null) {
                break missingId;
            }
            id = R.id.textViewNewsLetter;
            TextView textViewNewsLetter = (TextView) x_2.Y(id, rootView);
            if (textViewNewsLetter == null) {
                break missingId;
            }
            id = R.id.layoutNotification;
            // layoutNotification and textViewNotification are separate lookups. The layout can be
            // present while its text is absent, and binding then still fails at the next check.
            LinearLayout layoutNotification = (LinearLayout) x_2.Y(id, rootView);
            if (layoutNotification == null) {
                break missingId;
            }
            id = R.id.textViewNotification;
            TextView textViewNotification = (TextView) x_2.Y(id, rootView);
            if (textViewNotification == null) {
                break missingId;
            }
            id = R.id.textViewReferFriend;
            TextView textViewReferFriend = (TextView) x_2.Y(id, rootView);
            if (textViewReferFriend == null) {
                break missingId;
            }
            id = R.id.textViewRating;
            TextView textViewRating = (TextView) x_2.Y(id, rootView);
            if (textViewRating == null) {
                break missingId;
            }
            id = R.id.extended_faq;
            TextView extendedFaq = (TextView) x_2.Y(id, rootView);
            if (extendedFaq == null) {
                break missingId;
            }
            id = R.id.extended_contact;
            TextView extendedContact = (TextView) x_2.Y(id, rootView);
            if (extendedContact == null) {
                break missingId;
            }
            id = R.id.extended_agb;
            TextView extendedAgb = (TextView) x_2.Y(id, rootView);
            if (extendedAgb == null) {
                break missingId;
            }
            id = R.id.extended_data_protection;
            TextView extendedDataProtection = (TextView) x_2.Y(id, rootView);
            if (extendedDataProtection == null) {
                break missingId;
            }
            // This id is camel case while its neighbours use underscores, so the layout must use
            // exactly this spelling.
            id = R.id.extendedPrivacySettings;
            TextView extendedPrivacySettings = (TextView) x_2.Y(id, rootView);
            if (extendedPrivacySettings == null) {
                break missingId;
            }
            id = R.id.extended_impressum;
            TextView extendedImpressum = (TextView) x_2.Y(id, rootView);
            if (extendedImpressum == null) {
                break missingId;
            }
            id = R.id.extendedDeleteAccount;
            TextView extendedDeleteAccount = (TextView) x_2.Y(id, rootView);
            if (extendedDeleteAccount == null) {
                break missingId;
            }
            // Checked before textViewApi, so if both are absent the message names textViewLogout.
            id = R.id.textViewLogout;
            TextView textViewLogout = (TextView) x_2.Y(id, rootView);
            if (textViewLogout == null) {
                break missingId;
            }
            id = R.id.textViewApi;
            TextView textViewApi = (TextView) x_2.Y(id, rootView);
            if (textViewApi == null) {
                break missingId;
            }
            // The last of the 28 lookups. Passing it means every required view exists with the
            // expected type.
            id = R.id.textViewVersionName;
            TextView textViewVersionName = (TextView) x_2.Y(id, rootView);
            if (textViewVersionName == null) {
                break missingId;
            }
            // The argument order follows the constructor's parameter list. The ScrollView cast is
            // the only check on the root and throws ClassCastException for any other root type.
            return new FragmentSettingsBinding((ScrollView) rootView, textViewUser, textViewMyData, textViewMyOrders, textViewReturns, textViewVouchers, textViewWishlist, myWallet, giftcards, familyStarProgram, secondHandMySellerAccount, settingsSellYourStuffLayout, settingsSellYourStuffButton, textViewChangePassword, textViewNewsLetter, layoutNotification, textViewNotification, textViewReferFriend, textViewRating, extendedFaq, extendedContact, extendedAgb, extendedDataProtection, extendedPrivacySettings, extendedImpressum, extendedDeleteAccount, textViewLogout, textViewApi, textViewVersionName);
        }
        // getResourceName gives the package-qualified name. For example, the name ends in
        // id/textViewRating when the eighteenth lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here, at binding time, as a NullPointerException carrying the
        // resource name, rather than later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
