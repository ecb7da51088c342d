package de.alrolia.shop.view.activity

import de.alrolia.shop.model.response.product.Product

// Products explicitly marked as not second-hand sort last.
fun <T : Any?> secondHandComparator() = compareBy<T> { (it as Product).isSecondHand == false }
