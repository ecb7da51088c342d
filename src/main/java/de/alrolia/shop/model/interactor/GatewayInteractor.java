package de.alrolia.shop.model.interactor;

/**
 * The gateway field is not set here and stays null until assigned.
 */
public final class GatewayInteractor extends BaseInteractor {
    public gl.c_2 gateway;
}
