/*
 * The activity component is cast to this injector when RatingInjectListener injects
 * RatingActivity.
 */
package de.alrolia.shop.my_account.rating;

public interface RatingActivityInjector {
  void injectRatingActivity(de.alrolia.shop.my_account.rating.RatingActivity ratingActivity);
}
