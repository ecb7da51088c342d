/*
 * Lists the URL keys. Each entry's name is spliced into the remote config key by buildUrl, so
 * renaming an entry changes the key that is read. resourceId links an entry to a view id and is 0
 * where there is none.
 */
package utils

import androidx.annotation.Keep
import de.alrolia.shop.R

@Keep
@Suppress("EnumEntryName")
enum class UrlKey(val resourceId: Int) {
    FAQ(R.id.extended_faq),
    AGB(R.id.extended_agb),
    IMPRINT(R.id.extended_impressum),
    DATA_PROTECTION(R.id.extended_data_protection),
    ORDERS(R.id.textViewMyOrders),
    VOUCHERS(R.id.textViewVouchers),
    RETURNS(R.id.textViewReturns),
    DATA(R.id.textViewMyData),
    CHANGE_PASSWORD(R.id.textViewChangePassword),
    NEWSLETTER(R.id.textViewNewsLetter),
    CONTACT(R.id.extended_contact),
    FORGOTTEN_PASSWORD_LINK(0),
    REFER_FRIEND(R.id.textViewReferFriend),
    SUPPORT_EMAIL(0),
    SERVICES(0),
    /**
     * Used as the fallback for CHECKOUTNEW in pl and nl when the CHECKOUTNEW value is blank.
     */
    CHECKOUT(0),
    CHECKOUTNEW(0),
    DEALS(0),
    MY_WALLET(0),
    LAST_MINUTE_DATABASE_NAME_V2(0),
}
