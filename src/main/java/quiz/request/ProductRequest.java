/*
 * Carries the inputs of one product request: an access token, a user id, a client, a product type
 * and an e-mail, each set once by the constructor and read through public final fields.
 */
package quiz.request;

import client.ApiClient;

/** A request about a user's products of one type (2 in-app products, 3 subscriptions). */
public class ProductRequest {

    public final String accessToken;
    public final String userId;
    public final ApiClient billingManager;
    public final int productType;
    public final String userEmail;

    public ProductRequest(String accessToken, String userId, ApiClient billingManager, int productType,
            String userEmail) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.billingManager = billingManager;
        this.productType = productType;
        this.userEmail = userEmail;
    }
}
