/*
 * Receives the raw like reply string that FusionCommonSdk.getLike requests.
 */
package fusion.lm.means.callback;

public interface GetLikeCallback {
    void onGetLike(String result);
}
