/*
 * Wraps every SecondHandApi call in safeApiCall, so HTTP, JSON and I/O failures reach callers as
 * BusinessException. Each request passes API_VERSION and the stored access token, or an empty
 * string when none is stored. Several lookup lists are cached in private fields of the repository.
 * Each cache also has a timestamp saved in shared preferences. A cached value is reused only while
 * its timestamp is inside the time window and the field still differs from its empty default. The
 * fields live only as long as the instance, while the timestamps persist, so a new instance with a
 * recent timestamp still fetches once because its fields start empty.
 */
package de.alrolia.shop.model.interactor

import shop.api.SecondHandApi
import interactors.Interactor
import de.alrolia.shop.R
import de.alrolia.shop.api.body.SecondHandImageModel
import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveLong
import de.alrolia.shop.model.response.ConditionModel
import de.alrolia.shop.model.response.common.GenericModel
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.model.response.product.SecondHandListModel
import de.alrolia.shop.model.response.product.ShippingOptionsModel
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import listing.EmptyShippingOptionsHolder
import pricing.PriceEstimate
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import payments.DefaultBalances as EmptyPaymentsBalanceHolder
import payments.BalancesModel as PaymentsBalance
import app.model.response.ApiResponse2
import retrofit2.HttpException
import retrofit2.Response
import rx.Observable
import app.model.stateprovinces.EmptyStateProvinceDataHolder
import app.model.stateprovinces.StateProvince
import app.model.stateprovinces.StateProvinceData

/**
 * Sent as the first argument of every SecondHandApi call in this class.
 */
private const val API_VERSION = "v1"

class SecondHandRepository(val secondHandApi: SecondHandApi, val sharedPreferences: AppPreferences) : Interactor() {

    /**
     * Each cache field starts at an empty default, and the getters compare against that default to
     * tell "never loaded" apart from a loaded value.
     */
    private var paymentsBalance: PaymentsBalance = EmptyPaymentsBalanceHolder.DEFAULT
    private var colors: ApiResponse2<List<GenericModel>> = ApiResponse2(emptyList())
    private var conditions: ApiResponse2<List<ConditionModel>> = ApiResponse2(emptyList())
    private var genders: ApiResponse2<List<GenericModel>> = ApiResponse2(emptyList())
    private var ageGroups: ApiResponse2<List<GenericModel>> = ApiResponse2(emptyList())
    private var shippingOptions: ShippingOptionsModel = EmptyShippingOptionsHolder.EMPTY
    private var stateProvinces: StateProvinceData= EmptyStateProvinceDataHolder.EMPTY

    // Maps HTTP, parsing and network failures to BusinessException with a user-facing message.
    suspend fun <T> safeApiCall(call: suspend () -> T): T {
        // Only HttpException, JSONException and IOException are translated; any other exception
        // from the call propagates unchanged.
        try {
           return call.invoke()
        } catch (e: HttpException) {
            // HTTP 409 Conflict gets its own product_exists message; every other HTTP status falls
            // through to server_error.
            if (e.code() == 409) {
                throw BusinessException(R.string.product_exists)
            }
            throw BusinessException(R.string.server_error, e)
        } catch (e: JSONException) {
            throw BusinessException(R.string.server_error, e)
        } catch (e: IOException) {
            throw BusinessException(R.string.network_error, e)
        }
    }

    suspend fun getPaymentsBalance(): PaymentsBalance {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // The window is 43200000 ms, i.e. 12 hours. Example: a balance fetched at 09:00 is
            // returned from memory at 20:00, but a call at 21:01 refetches. With the DEFAULT
            // placeholder it always fetches.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("paymentsBalanceTimestamp", 0) < 43200000 && paymentsBalance != EmptyPaymentsBalanceHolder.DEFAULT) {
                return@safeApiCall paymentsBalance
            }
            // The timestamp is written before the request, so the window is measured from the
            // attempt. If the request throws, the field keeps its previous value.
            sharedPreferences.sharedPreferences.saveLong("paymentsBalanceTimestamp", currentTime)
            paymentsBalance = secondHandApi.getPaymentBalances(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall paymentsBalance
        }
    }

    suspend fun getPaymentTransactions(page: String) = safeApiCall {
        secondHandApi.getPaymentTransactions(API_VERSION, sharedPreferences.getAccessToken() ?: "", page)
    }

    /**
     * For a suspend call returning Response, Retrofit does not throw HttpException on a non-2xx
     * status, so callers must check the Response themselves.
     */
    suspend fun deleteProduct(id: String): Response<Unit> {
        return safeApiCall {
            secondHandApi.deleteProduct(API_VERSION, sharedPreferences.getAccessToken() ?: "", id)
        }
    }

    suspend fun editProduct(productModel: SHCreateProductModel): Response<Unit> {
        return safeApiCall {
            // A missing productUuid is sent as an empty string rather than rejected here.
            secondHandApi.updateProduct(API_VERSION, sharedPreferences.getAccessToken() ?: "", productModel.productUuid
                    ?: "", productModel)
        }
    }

    suspend fun getAccountProducts(): List<SHCreateProductModel> {
        return safeApiCall {
            secondHandApi.getAccountProducts(API_VERSION, sharedPreferences.getAccessToken()
                ?: "")
        }
    }

    suspend fun searchForBrands(searchTerm: String): ApiResponse2<List<GenericModel>> {
        return safeApiCall {
            // The search term is sent with a "partial:" prefix; the term itself is passed as
            // given, not encoded here.
            secondHandApi.getBrandsByName(API_VERSION, sharedPreferences.getAccessToken()
                ?: "", "partial:$searchTerm")
        }
    }

    suspend fun getBrandsByOriginId(originId: String): ApiResponse2<List<GenericModel>> {
        return safeApiCall {
            secondHandApi.getBrandsByOrigin(API_VERSION, sharedPreferences.getAccessToken()
                ?: "", originId)
        }
    }

    suspend fun getAgeGroups(): ApiResponse2<List<GenericModel>> {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // Same caching scheme as the balance, with a 86400000 ms (24 hour) window. An empty
            // data list counts as not cached, so an empty server answer is requested again on
            // every call.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("ageGroupsCallTimestamp", 0) < 86400000 && ageGroups.data.isNotEmpty()) {
                return@safeApiCall ageGroups
            }
            sharedPreferences.sharedPreferences.saveLong("ageGroupsCallTimestamp", currentTime)
            ageGroups = secondHandApi.getAgeGroups(API_VERSION, sharedPreferences.getAccessToken()
                ?: "")
            return@safeApiCall ageGroups
        }
    }

    suspend fun getUserDetails(): SecondHandUserDataModel {
        return safeApiCall {
            secondHandApi.getCustomerDetails(API_VERSION, sharedPreferences.getAccessToken() ?: "")
        }
    }

    suspend fun getCategory(id: String): GenericModel {
        return safeApiCall {
            secondHandApi.getCategoryCatalog(API_VERSION, sharedPreferences.getAccessToken() ?: "", id)
        }
    }

    suspend fun getColors(): ApiResponse2<List<GenericModel>> {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // 24 hour cache; an empty colors list is never treated as a hit.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("colorsCallTimestamp", 0) < 86400000 && colors.data.isNotEmpty()) {
                return@safeApiCall colors
            }
            sharedPreferences.sharedPreferences.saveLong("colorsCallTimestamp", currentTime)
            colors = secondHandApi.getColors(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall colors
        }
    }

    suspend fun getConditions(): ApiResponse2<List<ConditionModel>> {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // The preference key here is "conditionCallTimestamp", singular, unlike the other
            // lookup keys.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("conditionCallTimestamp", 0) < 86400000 && conditions.data.isNotEmpty()) {
                return@safeApiCall conditions
            }
            sharedPreferences.sharedPreferences.saveLong("conditionCallTimestamp", currentTime)
            conditions = secondHandApi.getConditions(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall conditions
        }
    }

    suspend fun getGenders(): ApiResponse2<List<GenericModel>> {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // 24 hour cache keyed by "gendersCallTimestamp"; it refetches whenever the stored list
            // is empty.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("gendersCallTimestamp", 0) < 86400000 && genders.data.isNotEmpty()) {
                return@safeApiCall genders
            }
            sharedPreferences.sharedPreferences.saveLong("gendersCallTimestamp", currentTime)
            genders = secondHandApi.getGenders(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall genders
        }
    }

    suspend fun getProducts(page: Int): List<SecondHandListModel> {
            return safeApiCall {
                // Passes 36 and null as fixed arguments between the version and the page number.
                // Every page request uses the same values.
                secondHandApi.getCustomerProducts(API_VERSION, 36, page, null, sharedPreferences.getAccessToken() ?: "")
            }
    }

    suspend fun getSearchedProducts(searchTerm: String): List<SecondHandListModel> {
            return safeApiCall {
                // The term is URL-encoded as UTF-8 before the call. A null body from the API
                // becomes an empty list, so callers never receive null.
                secondHandApi.searchCustomerProducts(API_VERSION, URLEncoder.encode(searchTerm, "UTF-8"), sharedPreferences.getAccessToken() ?: "") ?: listOf()
            }
    }

    suspend fun getSellerAccount(): Observable<SecondHandUserDataModel> {
        // safeApiCall only sees exceptions thrown while the Observable is being built. Errors the
        // Observable emits after subscription arrive through onError untranslated.
        return safeApiCall {
            // The returned Observable goes through applySchedulers() from Interactor before it reaches
            // the caller.
            secondHandApi.getAccountCall(API_VERSION, sharedPreferences.getAccessToken() ?: "").compose(applySchedulers())
        }
    }

    /**
     * Suspending counterpart of getSellerAccount that calls getAccount instead of getAccountCall;
     * all failures go through the exception mapping.
     */
    suspend fun getSellerAccountSuspend(): SecondHandUserDataModel {
        return safeApiCall {
            secondHandApi.getAccount(API_VERSION, sharedPreferences.getAccessToken() ?: "")
        }
    }

    /**
     * Returns the raw Response, so a non-2xx status reaches the caller as a Response rather than
     * as a BusinessException.
     */
    suspend fun updateUserData(model: SecondHandUserDataModel): Response<Unit> {
        return safeApiCall {
            secondHandApi.updateAccount(API_VERSION, sharedPreferences.getAccessToken() ?: "", model)
        }
    }

    suspend fun createNewProduct(productModel: SHCreateProductModel): SHCreateProductModel {
        return safeApiCall {
            secondHandApi.createProduct(API_VERSION, sharedPreferences.getAccessToken() ?: "", productModel)
        }
    }

    suspend fun getShippingOptions(): ShippingOptionsModel {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // Cached for 24 hours. A hit needs the field to differ from
            // EmptyShippingOptionsHolder.EMPTY, compared with !=, so the result depends on
            // ShippingOptionsModel's equals.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("shippingOptionsCallTimestamp", 0) < 86400000 && shippingOptions != EmptyShippingOptionsHolder.EMPTY) {
                return@safeApiCall shippingOptions
            }
            sharedPreferences.sharedPreferences.saveLong("shippingOptionsCallTimestamp", currentTime)
            shippingOptions = secondHandApi.getShippingOptions(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall shippingOptions
        }
    }

    suspend fun getStateProvinces(): List<StateProvince> {
        return safeApiCall {
            val currentTime = System.currentTimeMillis()
            // Cached for 24 hours like the other lookups. The whole StateProvinceData is stored,
            // but only its data list is returned, both from the cache and after a fetch.
            if (currentTime - sharedPreferences.sharedPreferences.getLong("stateProvincesTimestamp", 0) < 86400000 && stateProvinces != EmptyStateProvinceDataHolder.EMPTY) {
                return@safeApiCall stateProvinces.data
            }
            sharedPreferences.sharedPreferences.saveLong("stateProvincesTimestamp", currentTime)
            stateProvinces = secondHandApi.getStateProvinces(API_VERSION, sharedPreferences.getAccessToken() ?: "")
            return@safeApiCall stateProvinces.data
        }
    }

    suspend fun getSuggestedPrice(price: Double, conditionId: Int, brandId: Int, categoryId: Int, purchaseDate: String): PriceEstimate {
        return safeApiCall {
            // Every argument is forwarded unchanged; purchaseDate is passed as a string and not
            // parsed or checked here.
            secondHandApi.getPriceEstimate(API_VERSION, sharedPreferences.getAccessToken() ?: "", price, conditionId, brandId, categoryId, purchaseDate)
        }
    }

    suspend fun uploadProductImage(file: File): SecondHandImageModel {
        val filePart = MultipartBody.Part.createFormData(file.name, null, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return safeApiCall {
            secondHandApi.uploadImage(API_VERSION, sharedPreferences.getAccessToken()
                ?: "", filePart, "product".toRequestBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun createSellerAccount(model: SecondHandUserDataModel): SecondHandUserDataModel {
        // Returns the account model from the server response, not the model that was passed in.
        return safeApiCall { secondHandApi.saveAccount(API_VERSION, sharedPreferences.getAccessToken() ?: "", model) }
    }

    suspend fun getSizes(): ApiResponse2<List<GenericModel>> {
        // Unlike colors or genders, sizes are not cached; each call hits the API.
        return safeApiCall { secondHandApi.getSizes(API_VERSION, sharedPreferences.getAccessToken() ?: "") }
    }

    suspend fun getSize(searchQuery: String): ApiResponse2<List<GenericModel>> {
        // searchQuery is forwarded as is, with no prefix and no encoding, unlike searchForBrands
        // and getSearchedProducts.
        return safeApiCall { secondHandApi.getSizesByValue(API_VERSION, sharedPreferences.getAccessToken() ?: "", searchQuery) }
    }

    suspend fun deleteAccount(): Response<Unit> {
        // Returns the raw Response; a failed status arrives as a Response, not as an exception,
        // and no cached fields or timestamps are cleared.
        return safeApiCall { secondHandApi.deleteAccount(API_VERSION, sharedPreferences.getAccessToken() ?: "") }
    }
}
