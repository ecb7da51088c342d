/*
 * Orders brands by name using String.compareTo, which is case-sensitive and compares by character
 * code.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.model.response.brand.Brand
import java.util.Comparator

class BrandNameComparator : Comparator<Brand> {
    override fun compare(a: Brand, b: Brand): Int = a.name.compareTo(b.name)
}
