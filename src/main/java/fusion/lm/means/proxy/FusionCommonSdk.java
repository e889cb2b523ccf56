/*
 * Process-wide singleton that loads the channel implementation by reflection during application
 * attach and then forwards every game call to it. Application and permission lifecycle calls go
 * through the Appication view of that same object; all other calls go through PolymerChannelSdk
 * methods. The attach step must run before anything else, because every other method dereferences
 * the loaded channel.
 */
package fusion.lm.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.*;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.callback.Appication;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowVipCallback;

/**
 * The game's one entry to the fusion SDK. The channel class is named by the manifest setting
 * FUSION_CHANNEL, the server by FUSION_BASE_URL.
 */
public class FusionCommonSdk {
    private static final FusionCommonSdk INSTANCE = new FusionCommonSdk();
    /**
     * Set once during attach; stays null when loading fails.
     */
    private PolymerChannelSdk channel;

    public static FusionCommonSdk getInstance() {
        return INSTANCE;
    }

    public void onApplicationAttachBaseContextInApplication(Application app, Context base) {
        // Stored before the channel is loaded, so the base URL is set even when loading fails.
        PolymerUrls.getInstance().baseUrl = ManifestUtil.getMetaMsg(base, "FUSION_BASE_URL");
        try {
            // The named class needs an accessible no-argument constructor and must be a
            // PolymerChannelSdk that also implements Appication. A missing meta-data value makes
            // forName throw here as well.
            channel = (PolymerChannelSdk) Class.forName(ManifestUtil.getMetaMsg(base, "FUSION_CHANNEL"))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LmGameLogger.Ex(PolymerChannelSdk.TAG, e);
            // Returning skips forwarding the attach, so a failed load is only logged.
            return;
        }
        lifecycle().onAttachBaseContext(app, base);
    }

    public void onApplicationCreate(Application app) {
        lifecycle().onCreate(app);
    }

    public void onApplicationTerminate(Application app) {
        lifecycle().onTerminate(app);
    }

    public String getChannelName() {
        return channel.getChannelName();
    }

    public void init(Activity activity, initListener listener) {
        channel.init(activity, listener);
    }

    public void login(Activity activity, loginStateListener listener) {
        channel.login(activity, listener);
    }

    public void logout(Activity activity, boolean relogin) {
        channel.logout(activity, relogin);
    }

    public void submitExtraData(Activity activity, FusionUserExtraData data) {
        channel.submitData(activity, data);
    }

    public void pay(Activity activity, FusionPayParams params, payListener listener) {
        channel.pay(activity, params, listener);
    }

    public boolean exit(Activity activity, dialogListener listener) {
        return channel.exit(activity, listener);
    }

    public void getRealNameInfo(Activity activity, RealNameCallback callback) {
        channel.onGetRealNameInfo(activity, callback);
    }

    public void showVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback) {
        channel.fusionShowVip(activity, data, callback);
    }

    public void getLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback) {
        channel.fusionGetLike(activity, data, callback);
    }

    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        lifecycle().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Throws ClassCastException when the loaded channel class does not implement Appication.
     */
    private Appication lifecycle() {
        return (Appication) channel;
    }
}
