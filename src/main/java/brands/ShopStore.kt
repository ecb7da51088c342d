/*
 * Process-wide singleton of LiveData holders that shares brand and campaign lists and the last
 * error between any code that observes or posts to them.
 */
package brands

import androidx.lifecycle.MutableLiveData
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import java.util.HashMap

object ShopStore {

    val brands = MutableLiveData<List<Brand>>()
    val campaigns = MutableLiveData<List<Campaign>>()
    val campaignsSelected = MutableLiveData<List<Campaign>>()
    val brandsByCampaign = MutableLiveData<HashMap<Campaign, List<Brand>>>()

    val campaignsSorted = MutableLiveData<List<Campaign>>()
    val campaignsPending = MutableLiveData<List<Campaign>>()

    val error = MutableLiveData<Throwable?>()
}
