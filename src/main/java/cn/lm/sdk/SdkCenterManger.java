/*
 * One shared instance asks the server's center endpoints about a player's role. Both public
 * methods go through ask, which posts role_id, role_level and server_id and hands the reply string
 * to the caller's callback. The callback method is passed as a BaseListener method reference.
 */
package cn.lm.sdk;

import android.app.Activity;

import fusion.lm.communal.primary.listenercallbacks.BaseListener;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;
import java.util.Map;

public class SdkCenterManger {
    private static final SdkCenterManger INSTANCE = new SdkCenterManger();

    public static SdkCenterManger getInstance() {
        return INSTANCE;
    }

    public void fusionShowVip(Activity activity, FusionUserExtraData extraData, ShowVipCallback callback) {
        ask(activity, "vip_info", extraData, callback::onShowVip);
    }

    public void fusionGetLike(Activity activity, FusionUserExtraData extraData, GetLikeCallback callback) {
        ask(activity, "like", extraData, callback::onGetLike);
    }

    private void ask(Activity activity, String action, FusionUserExtraData data, BaseListener answer) {
        Map<String, String> posts = new HashMap<>();
        posts.put("role_id", data.getRoleId());
        // role_level is turned into a string. data must not be null, or the getter calls throw.
        posts.put("role_level", "" + data.getRoleLevel());
        posts.put("server_id", data.getServerId());
        PolymerApiUtil.postAsync(CallbackResultService.channelName, "2.8", PolymerUrls.getInstance().getUrl(2, "center", action), posts, answer);
    }
}
