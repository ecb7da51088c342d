package de.alrolia.shop.model.utils

import android.graphics.Typeface

/**
 * Typeface of the bold breadcrumb segment (formatCategoryBreadcrumb): the platform's bold default.
 */
fun boldTypeface(): Typeface = Typeface.DEFAULT_BOLD
