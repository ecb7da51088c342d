package de.alrolia.shop.model.response.campaign

/**
 * The card that heads a limited-access (guest) user's campaign list: it stands in the list as a
 * campaign and warns that the list is cut short.
 */
class LimitedAccessCampaignWarning : Campaign()
