package de.alrolia.shop.model.response.campaign

/**
 * The welcome-back card that heads the campaign list after a password reset: it stands in the
 * list as a campaign.
 */
class WelcomeBackLayout : Campaign()
