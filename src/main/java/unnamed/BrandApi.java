/*
 * Declares a call that sends a query string to /gql and returns a brand response.
 */
package unnamed;

import de.braberio.network.entity.order.brands.RemoteBrandResponse;

public interface BrandApi {
    @Endpoint("/gql")
    ApiCall<RemoteBrandResponse> fetchBrands(@QueryParam("query") String query);
}
