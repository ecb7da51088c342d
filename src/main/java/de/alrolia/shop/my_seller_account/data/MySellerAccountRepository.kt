/*
 * Fetches user data through the shop API and turns any HTTP error response into a
 * BusinessException for callers.
 */
package de.alrolia.shop.my_seller_account.data

import shop.api.ShopApi
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.response.cart.UserData
import retrofit2.HttpException

class MySellerAccountRepository(val oneShopApi: ShopApi) {

    suspend fun getUserData(): UserData {
        return try {
            oneShopApi.fetchUserData()
        } catch (e: HttpException) {
            // The status code and body of the HttpException are not passed on.
            throw BusinessException()
        }
    }

}
