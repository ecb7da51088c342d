/*
 * Declares the inject callback that receives a ReturnSuccessFragment instance.
 */
package de.alrolia.shop.view.fragment;

public interface ReturnSuccessInjector {
    void inject(ReturnSuccessFragment returnSuccessFragment);
}
