/*
 * A Headline is a start page content summary with no fields of its own.
 */
package de.alrolia.shop.model.response.startpage

import org.parceler.Parcel

@Parcel
class Headline : StartPageContentSummary<StartPageContentData>()
