package brands

import androidx.lifecycle.MutableLiveData as g0_2
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import java.util.HashMap

/**
 * As a singleton, these holders are shared and live as long as the process.
 */
object ShopStore {

    val brands = g0_2<List<Brand>>()
    val campaigns = g0_2<List<Campaign>>()
    val campaignsSelected = g0_2<List<Campaign>>()
    /**
     * Lookups depend on Campaign's equality and hash code.
     */
    val brandsByCampaign = g0_2<HashMap<Campaign, List<Brand>>>()

    val campaignsSorted = g0_2<List<Campaign>>()
    val campaignsPending = g0_2<List<Campaign>>()

    val error = g0_2<Throwable?>()
}
