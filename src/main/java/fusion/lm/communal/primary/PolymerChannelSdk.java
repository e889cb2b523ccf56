/*
 * Wraps each channel's SDK hooks with calls to the fusion server, so a subclass only implements
 * the abstract methods. init fetches the config and then runs initChannel. login checks the
 * channel's login with login_check, and pay creates a server order before payChannel. login sets
 * user_id and pay sends it, so pay expects a finished login. Requests run on ThreadManager tasks,
 * and results come back through runOnUiThread.
 */
package fusion.lm.communal.primary;

import android.app.Activity;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.entry.InitResult;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import fusion.lm.channel.ChannelCommonCallback;
import fusion.lm.communal.bean.IOrder;
import fusion.lm.communal.bean.ServerLoginResult;
import fusion.lm.communal.primary.listenercallbacks.*;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.means.callback.*;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PolymerChannelSdk {
    public static final String TAG = "PolymerChannelSdk";
    /**
     * Holds the server id from the last accepted login_check. It is null until then, and logout
     * leaves it unchanged.
     */
    private String user_id;

    /**
     * The listener is only passed on, so any initSuc or initFailed call comes from initChannel.
     */
    public void init(final Activity activity, final initListener listener) {
        ThreadManager.getInstance().submit(() -> {
            // The request reads getChannelName directly. CallbackResultService.channelName, which
            // the login and payment screens read, is set only after the reply.
            CallbackResultService.initResult = PolymerApiUtil.postNafCommonApi(getChannelName(), getChannelVersion(),
                    PolymerUrls.getInstance().getUrl(3, "init", "config"), new HashMap<>(), InitResult.class);
            CallbackResultService.channelName = getChannelName();
            activity.runOnUiThread(() -> initChannel(activity, listener));
        });
    }

    public void login(final Activity activity, final loginStateListener game) {
        loginChannel(activity, new loginStateListener() {
            @Override
            public void onLoginSuc(final Map<String, String> params, final IverifyListener verify) {
                ThreadManager.getInstance().submit(() -> {
                    ServerLoginResult result = PolymerApiUtil.postNafCommonApi(getChannelName(), getChannelVersion(),
                            PolymerUrls.getInstance().getUrl(3, "user", "login_check"), params, ServerLoginResult.class);
                    activity.runOnUiThread(() -> {
                        // Any code other than 0 fails the login with the server msg; this includes
                        // -1 from a reply that could not be had. user_id keeps its earlier value.
                        if (result.getCode() != 0) {
                            game.onLoginFailed(result.getMsg());
                            return;
                        }
                        user_id = result.getUser_id();
                        Map<String, String> user = new HashMap<>();
                        // The verifier runs on the UI thread and may return null.
                        Map<String, String> extra = verify.onVerifySuccess(result);
                        if (extra != null) {
                            user.putAll(extra);
                        }
                        // user_id is written last, so it wins over a key of the same name. For
                        // example, a verifier map {user_id=a, token=t} with server id 42 gives
                        // {user_id=42, token=t}.
                        user.put("user_id", user_id);
                        game.onLoginSuc(user, null);
                    });
                });
            }

            @Override
            public void onLoginFailed(String msg) {
                game.onLoginFailed(msg);
            }

            @Override
            public void onLogout(boolean relogin) {
                game.onLogout(relogin);
            }
        });
    }

    public void logout(Activity activity, boolean relogin) {
        logoutChannel(activity, relogin);
    }

    public void submitData(Activity activity, FusionUserExtraData data) {
        submitChannelData(activity, data);
    }

    public boolean exit(Activity activity, dialogListener listener) {
        return exitChannel(activity, listener);
    }

    public void pay(final Activity activity, final FusionPayParams params, final payListener listener) {
        ThreadManager.getInstance().submit(() -> {
            // The channel's params are copied into a new map, so the hook's own map is never
            // changed. total_price and user_id replace any channel keys of the same names.
            Map<String, String> posts = new HashMap<>(getChannelOrderSpecialParam(params));
            posts.put("total_price", "" + params.getTotalPrice());
            posts.put("user_id", user_id);
            // The reply is parsed into the channel's own IOrder subclass.
            IOrder order = PolymerApiUtil.postNafCommonApi(getChannelName(), getChannelVersion(),
                    PolymerUrls.getInstance().getUrl(3, "order", "create_order"), posts, getOrderClass());
            activity.runOnUiThread(() -> {
                // A code other than 0 reports onPayFail and never reaches payChannel.
                if (order.getCode() != 0) {
                    listener.onPayFail(order.getMsg());
                    return;
                }
                // The order is attached first, so payChannel can read the server order from
                // params.
                params.setFusionOrder(order);
                payChannel(activity, params, listener);
            });
        });
    }

    /**
     * Unlike pay, this uses postAsync and hands the raw reply string to listener without parsing
     * or a thread switch here.
     */
    public void checkOrderStatus(String transNo, BaseListener listener) {
        Map<String, String> posts = new HashMap<>();
        posts.put("trans_no", transNo);
        PolymerApiUtil.postAsync(getChannelName(), getChannelVersion(), PolymerUrls.getInstance().getUrl(3, "order", "check_order"), posts, listener);
    }

    public String getBaseUrl() {
        return PolymerUrls.getInstance().baseUrl;
    }

    public String getUser_id() {
        return user_id;
    }

    public void onDestroy(Activity activity) {
    }

    public void onGetRealNameInfo(Activity activity, RealNameCallback l) {
    }

    /**
     * Channel hooks. The template methods above call getChannelName, getChannelVersion,
     * initChannel, loginChannel, logoutChannel, submitChannelData, exitChannel,
     * getChannelOrderSpecialParam, getOrderClass and payChannel.
     */
    public abstract int getChannelId();
    public abstract String getChannelName();
    public abstract String getChannelVersion();
    protected abstract void initChannel(Activity activity, initListener listener);
    protected abstract void loginChannel(Activity activity, loginStateListener listener);
    protected abstract void logoutChannel(Activity activity, boolean relogin);
    protected abstract void submitChannelData(Activity activity, FusionUserExtraData data);
    protected abstract Class<? extends IOrder> getOrderClass();
    protected abstract Map<String, String> getChannelOrderSpecialParam(FusionPayParams params);
    protected abstract void showFlyingBallItem(Activity activity);
    protected abstract void showFloatBall(Activity activity);
    protected abstract void hideFloatBall(Activity activity);
    protected abstract void payChannel(Activity activity, FusionPayParams params, payListener listener);
    protected abstract void updateCheckVersion(Activity activity, TipsCallback callback);
    protected abstract boolean exitChannel(Activity activity, dialogListener listener);
    protected abstract void changeLogo(String s);
    public abstract boolean isAppInstalled(Activity activity);
    public abstract Map<String, String> getNewChannelInitSpecialParam();
    protected abstract void subscribeChannel(Activity activity, FusionPayParams params, payListener listener);
    public abstract void queryGallerySub(List<String> questionParams, GallerySubscribeCallback callback);
    public abstract void subscribeState(Activity activity, SubscribeCallback callback);
    public abstract void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback);
    public abstract void fusionQuestionnaire(Activity activity, FusionQuestionnaire questionnaire);
    public abstract String fusionChannel(Activity activity);
    public abstract void fusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback);
    public abstract void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback);
    public abstract void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback);
    public abstract void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData data, ShowQuestionCallback callback);
    public abstract void fusionCallGetWelfareInfo(Activity activity, String url, ICommonCallBack callback);
    public abstract void fusionCallThirdPartyKF(Activity activity, String url);
    public abstract void fusionCallThirdPartySurvey(Activity activity, String url);
    public abstract void fusionCallGetSurveyForms(Activity activity, String param, FusionQuestionnaire questionnaire);
    public abstract void fusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback);
    public abstract void getChannelHwSubscriptionState(String questionId, ChannelCommonCallback callback);
}
