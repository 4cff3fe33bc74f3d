package quiz.request;

import quiz.logic.BillingManager;

public class SubscriptionRequest extends ProductRequest {

    public SubscriptionRequest(String accessToken, String userId, BillingManager billingManager, String userEmail) {
        super(accessToken, userId, billingManager, 3, userEmail);
    }
}
