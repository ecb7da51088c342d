/*
 * Final BaseInteractor holding a CategoryDao in its gateway field.
 */
package de.alrolia.shop.model.interactor;

public final class GatewayInteractor extends BaseInteractor {
    public app.dao.CategoryDao gateway;
}
