package quiz.request;

import quiz.logic.BillingManager;

public class InAppRequest extends ProductRequest {

    public InAppRequest(String accessToken, String userId, BillingManager billingManager, String userEmail) {
        super(accessToken, userId, billingManager, 2, userEmail);
    }
}
