/*
 * Builds a query string from a page URL; an empty, null or shop overview URL gives an empty
 * string.
 */
package de.alrolia.shop.model.utils

import android.net.Uri
import android.text.TextUtils

object LandingPageQuery {
    fun getLandingPageQuery(url: String?): String {
        var queryString: String = ""
        if (!TextUtils.isEmpty(url) && url != null && !url.contains("shop/overview")) {
            val uri = Uri.parse(url)
            var query: String = uri.getQuery() ?: ""

            val path = uri.path

            if (!TextUtils.isEmpty(path) && path!!.contains("/shop/") && !path.contains("/shop/products")) {
                // For example, /shop/abc?x=1 gives x=1&landing-page-id=abc, and with no query it
                // gives just landing-page-id=abc.
                queryString = query.plus((if (!TextUtils.isEmpty(query)) "&" else "") + "landing-page-id=" + uri.lastPathSegment)
                query = queryString
            }
            if (query.startsWith("q=")) {
                // For example, q=red+shoes becomes search=red shoes.
                queryString = query.replace("q=", "search=").replace("+", " ")
                query = queryString
            }

            queryString = query
        }
        return queryString
    }
}
