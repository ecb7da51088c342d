// Stand-in for the Usercentrics SDK's own consent provider in its mediation (com.usercentrics.sdk, not
// served by the registry): the provider type ServiceConsentResolver takes. The app never builds a
// resolver (the SDK's mediation would), so nothing here implements it.
package consent

import app.logging.ErrorReporter

abstract class DefaultConsentProvider(logger: ErrorReporter) : ConsentProvider(logger)
