/*
 * Receives the raw VIP reply string that FusionCommonSdk.showVip requests.
 */
package fusion.lm.means.callback;

public interface ShowVipCallback {
    void onShowVip(String result);
}
