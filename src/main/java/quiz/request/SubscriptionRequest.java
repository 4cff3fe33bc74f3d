/*
 * Builds a ProductRequest that differs from InAppRequest only in the constant 3 it passes. The
 * other arguments are forwarded, with the email moved to the end.
 */
package quiz.request;

import client.ApiClient;

public class SubscriptionRequest extends ProductRequest {

    public SubscriptionRequest(String accessToken, String userId, ApiClient billingManager, String userEmail) {
        super(accessToken, userId, billingManager, 3, userEmail);
    }
}
