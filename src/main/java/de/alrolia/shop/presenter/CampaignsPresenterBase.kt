package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import views.CampaignsView

/**
 * Base of the campaigns page presenter: its view is a CampaignsView and its interactor the
 * campaigns interactor, which its result observers read.
 */
abstract class CampaignsPresenterBase : BasePresenter<CampaignsView, CampaignsFragmentInteractorImpl>()
