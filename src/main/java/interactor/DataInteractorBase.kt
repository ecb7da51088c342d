package interactor

import interactors.Interactor

/**
 * The plainest interactor: the shop API and the scheduler pair of [Interactor], both set by the
 * injector before first use. Screens with no data of their own (rating, country selection,
 * settings) run on it directly; the auth and category-cache interactors add their fields on top.
 */
open class DataInteractorBase : Interactor()
