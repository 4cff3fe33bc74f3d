/*
 * Builds a ProductRequest that differs from SubscriptionRequest only in the constant 2 it passes.
 * The other arguments are forwarded, with the email moved to the end.
 */
package quiz.request;

import client.ApiClient;

public class InAppRequest extends ProductRequest {

    public InAppRequest(String accessToken, String userId, ApiClient billingManager, String userEmail) {
        super(accessToken, userId, billingManager, 2, userEmail);
    }
}
