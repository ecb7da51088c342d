/*
 * Adds nothing to WishListBaseInteractor, so the notification screen uses its behavior unchanged.
 */
package de.alrolia.shop.second_hand.secondhand_notification

import de.alrolia.shop.model.interactor.WishListBaseInteractor

class SecondHandNotificationInteractor : WishListBaseInteractor()
