package de.alrolia.shop.presenter

/**
 * The campaigns tab holder's presenter: it checks for a stored login whose e-mail still waits for
 * confirmation (LoginCheckPresenter) and carries the tracking service and preferences.
 */
typealias CampaignsHolderPresenter = LoginCheckPresenter
