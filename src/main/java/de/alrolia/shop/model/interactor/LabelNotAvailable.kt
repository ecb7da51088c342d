/*
 * Throwable that carries a LabelAvailability status for error handlers to read.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.account.LabelAvailability

class LabelNotAvailable(val status: LabelAvailability) : Throwable()
