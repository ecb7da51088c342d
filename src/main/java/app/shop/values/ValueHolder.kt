/*
 * Merges ValueProvider and ResultProvider under one result type R.
 */
package app.shop.values

import app.shop.results.ResultProvider

interface ValueHolder<R> : ValueProvider<R>, ResultProvider<R>
