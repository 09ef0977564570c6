package ads.mediation;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface NetworkInitListener {
    void onNetworkInitCallbackSuccess();
}
