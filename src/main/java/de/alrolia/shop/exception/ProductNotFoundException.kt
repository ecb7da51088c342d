/*
 * Marks a missing product; it carries no message or cause.
 */
package de.alrolia.shop.exception

class ProductNotFoundException : Exception()
