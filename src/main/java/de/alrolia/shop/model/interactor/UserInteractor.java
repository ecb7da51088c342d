/*
 * Final WishListBaseInteractor that adds a dataSource field of type xl.a_2.
 */
package de.alrolia.shop.model.interactor;

public final class UserInteractor extends WishListBaseInteractor {
    public xl.a_2 dataSource;
}
