/*
 * Callbacks that receive either the loaded retailers response or an error message.
 */
package retailers;

import models.PayNearMeRetailersResponse;

/**
 * What FindRetailerPresenter shows.
 */
public interface RetailerView {

    void onRetailersLoaded(PayNearMeRetailersResponse response);

    void onRetailersError(String errorMessage);
}
