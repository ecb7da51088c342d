package de.alrolia.shop.last_minute;

/**
 * Implemented by the component generatedComponent() returns; the dialog's base calls it once.
 */
public interface AddedToCartDialogInjectTarget {
  void injectAddedToCartDialog(AddedToCartDialog dialog);
}
