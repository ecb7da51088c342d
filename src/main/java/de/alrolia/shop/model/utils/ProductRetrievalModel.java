/*
 * Describes which product listing to load as one primary key/value pair (search term, brand,
 * category, merchant, campaign or raw scope query) plus a map of extra query parameters, created
 * through the static factories. getMap flattens this into request parameters, and the scopeFilter
 * overloads add ten positional filter slots on top. Breadcrumbs, tracking items and the listing
 * page mode are all read from that merged map, so they share its precedence.
 */
package de.alrolia.shop.model.utils;

import android.text.TextUtils;

import de.alrolia.shop.model.response.category.Category;
import de.alrolia.shop.model.response.filter.FilterValue;
import de.alrolia.shop.model.response.sort.SortItem;
import de.alrolia.shop.model.tracking.model.QueryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import org.parceler.Parcel;

@Parcel
public final class ProductRetrievalModel {

    /**
     * These keys serve both as productApiKey values and as parameter names in the maps built by
     * getMap.
     */
    public static final String API_KEY_SCOPE = "scope";
    public static final String API_KEY_SEARCH = "search";

    public static final String API_KEY_BRAND = "brand";

    public static final String API_KEY_MERCHANT_ID = "merchantId";

    public static final String API_KEY_CAMPAIGN = "campaign";
    public static final String API_KEY_DISCOUNT = "discount";

    public static final String API_KEY_CATEGORY = "category";

    public static final String LANDING_PAGE_ID = "landing-page-id";

    public static final String OFFERS = "offers";

    public static final String SHOPPING_FEED = "shopping_feed";
    public static final String SHOP = "shop";
    public static final String SEARCH = "search";

    public static final String SELLER_PROFILE = "seller_profile";


    private String productApiKey;
    private String productApiValue;
    /**
     * Starts empty, but setExtras stores the given map by reference; getMap and isCampaignType
     * read it without a null check, so it must not be set to null.
     */
    private Map<String, String> extras = new HashMap<>();

    /**
     * Picks one source in fixed order: a non-empty search term wins, then a non-empty scope query,
     * then the category id, and only then the campaign; e.g. searchTerm "shoes" with a scope query
     * set still yields key search, value "shoes".
     */
    public static ProductRetrievalModel getProductRetrievalModel(
            String searchTerm,
            String scopeQuery,
            String campaignUid,
            Category category) {
        if (!TextUtils.isEmpty(searchTerm)) {
            return getProductRetrievalModelSearch(searchTerm);
        } else if (!TextUtils.isEmpty(scopeQuery)) {
            // This is a substring match; for "landing-page-id=42&x=1" the value is "42" and extras
            // hold both pairs, while a query lacking that exact pair gives a null value.
            if (scopeQuery.contains(LANDING_PAGE_ID)) {
                final Map<String, String> queriesMap = computeMapFromString(scopeQuery);
                final ProductRetrievalModel productRetrievalModel = new ProductRetrievalModel(LANDING_PAGE_ID, queriesMap.get(LANDING_PAGE_ID));
                productRetrievalModel.setExtras(queriesMap);
                return productRetrievalModel;
            }
            return getProductRetrievalModelScope(scopeQuery);
        } else if (category != null) {
            return getProductRetrievalModelCategory(category.getId());
        } else {
            // Reached only with an empty scope query, so the extras built here are always empty
            // and campaignUid alone, possibly null, sets the value.
            return getProductRetrievalModelCampaign(campaignUid, scopeQuery);

        }
    }

    public static ProductRetrievalModel getProductRetrievalModelCampaign(final String campaignUid, final String scopeQuery) {
        final Map<String, String> queriesMap = computeMapFromString(scopeQuery);
        final ProductRetrievalModel productRetrievalModel = new ProductRetrievalModel(API_KEY_CAMPAIGN, campaignUid);
        productRetrievalModel.setExtras(queriesMap);
        return productRetrievalModel;
    }

    /**
     * Key and value stay null, so getMap returns just the parsed pairs and getCampaign falls back
     * to the extras entry.
     */
    public static ProductRetrievalModel getProductRetrievalModelCampaign(final String scopeQuery) {
        final Map<String, String> queriesMap = computeMapFromString(scopeQuery);
        final ProductRetrievalModel productRetrievalModel = new ProductRetrievalModel();
        productRetrievalModel.setExtras(queriesMap);
        return productRetrievalModel;
    }

    public static ProductRetrievalModel getProductRetrievalModelSearch(final String searchTerm) {
        return new ProductRetrievalModel(API_KEY_SEARCH, searchTerm);
    }

    private static ProductRetrievalModel getProductRetrievalModelCategory(final String categoryId) {
        return new ProductRetrievalModel(API_KEY_CATEGORY, categoryId);
    }

    public static ProductRetrievalModel getProductRetrievalModelSelectedBrand(final String brand) {
        return new ProductRetrievalModel(API_KEY_BRAND, brand);
    }

    public static ProductRetrievalModel getProductRetrievalModelForSeller(final String merchantId) {
        return new ProductRetrievalModel(API_KEY_MERCHANT_ID, merchantId);
    }

    public static ProductRetrievalModel getProductRetrievalModelScope(final String scopeQuery) {
        return new ProductRetrievalModel(API_KEY_SCOPE, scopeQuery);
    }

    public ProductRetrievalModel(final String productApiKey, final String productApiValue) {
        this.productApiKey = productApiKey;
        this.productApiValue = productApiValue;
    }

    private ProductRetrievalModel() {
        super();
    }

    /**
     * Yields at most one entry, taken from the first key present in the order campaign, category,
     * brand, product, landing page, search; e.g. brand=Foo with search=shoes gives ["Foo"]. The
     * category case uses the last id in categoryPath, not the map value.
     */
    public List<String> getBreadcrumbs(List<String> scopeFilter, List<Category> categoryPath) {
        Map<String, String> map = getMap(scopeFilter);
        List<String> filters = new ArrayList<>();
        if (map.containsKey(API_KEY_CAMPAIGN)) {
            filters.add(map.get(API_KEY_CAMPAIGN));
        } else if (map.containsKey(API_KEY_CATEGORY)) {
            addLastCategory(filters, categoryPath);
        } else if (map.containsKey(API_KEY_BRAND)) {
            filters.add(map.get(API_KEY_BRAND));
        } else if (map.containsKey("product")) {
            filters.add(map.get("product"));
        } else if (map.containsKey(LANDING_PAGE_ID)) {
            filters.add(map.get(LANDING_PAGE_ID));
        } else if (map.containsKey(API_KEY_SEARCH)) {
            filters.add(String.format("\"%s\"", map.get(API_KEY_SEARCH)));
        }
        return filters;
    }

    /**
     * The guard is needed because Kotlin's last throws on an empty list; no path means no
     * breadcrumb.
     */
    private void addLastCategory(final List<String> filters, final List<Category> categoryPath) {
        if (categoryPath != null && !categoryPath.isEmpty()) {
            filters.add(CollectionsKt.last(categoryPath).getId());
        }
    }

    /**
     * Each non-null map value is split on '|' into a list, so size=M|L becomes QueryItem("size",
     * [M, L]); keys with null values are skipped. Paging, sort, brand and size items are added
     * afterwards.
     */
    public Set<QueryItem> getTrackingValues(List<String> scopeFilter, final int offset, final int limit, final SortItem sortType, final List<FilterValue> brands, List<FilterValue> sizes) {
        Map<String, String> map = getMap(scopeFilter);
        Set<QueryItem> appliedFilters = new HashSet<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                appliedFilters.add(new QueryItem(entry.getKey(), Arrays.asList(entry.getValue().split("\\|"))));
            }
        }
        addAdditionalQueries(appliedFilters, offset, limit, sortType, brands, sizes);
        return appliedFilters;
    }

    private void addAdditionalQueries(Set<QueryItem> appliedFilters, final int offset, final int limit, final SortItem sortType, final List<FilterValue> brands, final List<FilterValue> sizes) {
        // Zero offset and limit count as unset, so no item is added for them.
        if (offset != 0) {
            appliedFilters.add(new QueryItem("offset", String.valueOf(offset)));
        }

        if (limit != 0) {
            appliedFilters.add(new QueryItem("limit", String.valueOf(limit)));
        }

        if (sortType != null) {
            appliedFilters.add(new QueryItem("sort", sortType.getId()));
        }

        // brands and sizes must be non-null; each non-empty list is sent as the names of its
        // filter values.
        if (!brands.isEmpty()) {
            final List<String> collect = brands.stream().map(FilterValue::getName).collect(Collectors.toList());
            appliedFilters.add(new QueryItem("popularBrands", collect));
        }

        if (!brands.isEmpty()) {
            final List<String> collect = brands.stream().map(FilterValue::getName).collect(Collectors.toList());
            appliedFilters.add(new QueryItem("popularBrands", collect));
        }

        if (!sizes.isEmpty()) {
            final List<String> collect = sizes.stream().map(FilterValue::getName).collect(Collectors.toList());
            appliedFilters.add(new QueryItem("popularSizes", collect));
        }
    }

    public boolean isBrandType() {
        return API_KEY_BRAND.equals(productApiKey);
    }

    public boolean isOutletType() {
        return API_KEY_CATEGORY.equals(productApiKey);
    }

    /**
     * True either when the key is campaign with a non-empty value or when the extras carry a
     * non-empty campaign entry.
     */
    public boolean isCampaignType() {
        return (API_KEY_CAMPAIGN.equals(productApiKey) && !TextUtils.isEmpty(productApiValue)) || !TextUtils.isEmpty(extras.get(API_KEY_CAMPAIGN));
    }

    /**
     * Checks the value from getCampaign by prefix: "1_abc" counts as internal and makes
     * getShopType return "1", while null or any other prefix gives false.
     */
    public boolean isInternalCampaign() {
        final String campaign = getCampaign();
        return campaign != null && campaign.startsWith("1_");
    }

    public String getProductApiValue() {
        return productApiValue;
    }

    public String getCampaign() {
        // With key campaign the value is returned even if null or empty and the extras are not
        // consulted, so key campaign=X with extras campaign=Y returns X although getMap holds Y.
        return API_KEY_CAMPAIGN.equals(productApiKey) ? productApiValue : extras.get(API_KEY_CAMPAIGN);
    }

    /**
     * Possible values: shop, shopping_feed, search, offers, seller_profile or an empty string
     *
     * @return listing page mode derived from the current api keys and filters
     */
    @SuppressWarnings("Duplicates")
    public String getProductListingPageMode(List<String> scopeFilter) {
        // First match wins: discount, then campaign, category and search; seller_profile needs
        // merchantId to be the map's only entry, so {merchantId=7} gives it but adding brand=x
        // gives an empty string.
        String mode = "";
        Map<String, String> map = getMap(scopeFilter);
        if (map.containsKey(API_KEY_DISCOUNT)) {
            mode = OFFERS;
        } else if (map.containsKey(API_KEY_CAMPAIGN)) {
            mode = SHOPPING_FEED;
        } else if (map.containsKey(API_KEY_CATEGORY)) {
            mode = SHOP;
        } else if (map.containsKey(API_KEY_SEARCH)) {
            mode = SEARCH;
        } else if (map.containsKey(API_KEY_MERCHANT_ID) && map.size() == 1) {
            mode = SELLER_PROFILE;
        }
        return mode;
    }

    public String getShopType() {
        return isInternalCampaign() ? "1" : "";
    }

    public Map<String, String> getMap(final List<String> scopeFilter, String scope3PType, boolean isTracking) {
        final Map<String, String> map = getMap(scopeFilter);

        // shop-type is added only for tracking and only with a non-empty type; otherwise this
        // equals getMap(scopeFilter).
        if (!TextUtils.isEmpty(scope3PType) && isTracking) {
            map.put("shop-type", scope3PType);
        }

        return map;
    }

    /**
     * Builds the map of api keys of this object, including its extras
     *
     * @return Map containing the api keys of this object
     */
    public Map<String, String> getMap() {
        final HashMap<String, String> map = new HashMap<>();
        // For scope the extras are ignored and productApiValue must be non-null; only pairs with
        // exactly one '=' are kept, so "brand=x&foo&q=a=b" gives just brand=x, and a repeated key
        // keeps its last value.
        if (API_KEY_SCOPE.equals(productApiKey)) {
            String[] queries = productApiValue.split("&");
            for (String query : queries) {
                String[] split = query.split("=");
                if (split.length == 2) {
                    map.put(split[0], split[1]);
                }
            }
        } else {
            // Extras are applied after the primary pair, so an extras entry under the same key
            // replaces the primary value.
            if (productApiKey != null) {
                map.put(productApiKey, productApiValue);
            }
            if (!extras.isEmpty()) {
                map.putAll(extras);
            }
        }
        return map;
    }

    /**
     * scopeFilter must be non-null with at least ten elements, since get(0) to get(9) are each
     * called; slots map in order to brand, size, color, price, genderAge, category, merchantId,
     * product, householdCondition[all-eq] and condition. A filled slot overrides that key, e.g.
     * slot 0 "Nike" replaces brand=Adidas.
     */
    public Map<String, String> getMap(List<String> scopeFilter) {
        final Map<String, String> map = getMap();

        for (int i = 0; i < 10; i++) {
            if (i == 0 && scopeFilter.get(i) != null) {
                addParam(map, API_KEY_BRAND, scopeFilter.get(i));
            }
            if (i == 1 && scopeFilter.get(i) != null) {
                addParam(map, "size", scopeFilter.get(i));
            }
            if (i == 2 && scopeFilter.get(i) != null) {
                addParam(map, "color", scopeFilter.get(i));
            }
            if (i == 3 && scopeFilter.get(i) != null) {
                addParam(map, "price", scopeFilter.get(i));
            }

            if (i == 4 && scopeFilter.get(i) != null) {
                addParam(map, "genderAge", scopeFilter.get(i));
            }
            if (i == 5 && scopeFilter.get(i) != null) {
                addParam(map, API_KEY_CATEGORY, scopeFilter.get(i));
            }

            if (i == 6 && scopeFilter.get(i) != null) {
                addParam(map, API_KEY_MERCHANT_ID, scopeFilter.get(i));
            }
            if (i == 7 && scopeFilter.get(i) != null) {
                addParam(map, "product", scopeFilter.get(i));
            }

            if (i == 8 && scopeFilter.get(i) != null) {
                addParam(map, "householdCondition[all-eq]", scopeFilter.get(i));
            }
            if (i == 9 && scopeFilter.get(i) != null) {
                addParam(map, "condition", scopeFilter.get(i));
            }
        }
        return map;
    }

    /**
     * Null or empty slot values are skipped rather than put, so they never clear a key already in
     * the map.
     */
    private void addParam(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value))
            map.put(key, value);
    }

    public void setProductApiValue(String productApiValue) {
        this.productApiValue = productApiValue;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Same pair parsing as the scope branch of getMap, but null or empty input gives an empty map;
     * keys and values are stored as written, without decoding.
     */
    private static Map<String, String> computeMapFromString(final String query) {
        final HashMap<String, String> queries = new HashMap<>();

        if (!TextUtils.isEmpty(query)) {
            final String[] split = query.split("&");
            for (final String queryItem : split) {
                final String[] keyValues = queryItem.split("=");
                if (keyValues.length == 2) {
                    queries.put(keyValues[0], keyValues[1]);
                }
            }
        }

        return queries;
    }

}
