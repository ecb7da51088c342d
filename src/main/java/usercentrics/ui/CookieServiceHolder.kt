/*
 * Carries a cookie information service and an error reporter together as one object.
 */
package usercentrics.ui

import app.logging.ErrorReporter
import com.usercentrics.sdk.v2.cookie.service.b_2

class CookieServiceHolder(
    val cookieInformationService: b_2,
    val logger: ErrorReporter
)
