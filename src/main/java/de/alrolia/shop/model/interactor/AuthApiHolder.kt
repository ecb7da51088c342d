/*
 * Holds an AuthApi reference so it can be passed around as one value.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.api.AuthApi

class AuthApiHolder(val authApi: AuthApi)
