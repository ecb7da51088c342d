package de.alrolia.shop.second_hand.secondhand_notification;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface SecondHandNotificationInjectTarget {
  void injectSecondHandNotificationActivity(SecondHandNotificationActivity activity);
}
