package client;

/** The billing manager as the product requests hold it (quiz.logic.BillingManager implements it). */
public interface ApiClient {
}
