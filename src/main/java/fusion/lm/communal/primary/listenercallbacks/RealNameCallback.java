/*
 * Reports whether the player is real-name verified, and the player's age.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface RealNameCallback {
    void onGetRealNameResult(boolean isRealName, int age);
}
