/*
 * Declares a start-page summary whose payload is plain StartPageContentData.
 */
package de.alrolia.shop.model.response.startpage

class Slider : StartPageContentSummary<StartPageContentData>()
