/*
 * Connects the vivo union SDK and vivo push client to the fusion channel base class. onCreate
 * reads the app and CP ids from manifest meta-data. initChannel checks those ids, registers the
 * account and missed-order handlers and starts push. loginChannel opens the vivo login screen, and
 * its result arrives later in callBack. There, the real-name query runs first; then the stored
 * login listener gets age, real-name status and token, and the user id returned by server
 * verification is kept. Payment builds a VivoPayInfo from the fusion order's ext data, and missed
 * orders are checked against the server before being reported complete. Openid, user id, push id
 * and real-name values live in fields written by asynchronous callbacks, so initChannel has to run
 * before loginChannel.
 */
package fusion.sdk.channel.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.SdkCenterManger;
import cn.lm.sdk.entry.Session;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import fusion.lm.channel.ChannelCommonCallback;
import fusion.lm.communal.bean.BaseResultInfo;
import fusion.lm.communal.bean.IOrder;
import fusion.lm.communal.bean.OrderStatus;
import fusion.lm.communal.bean.ServerLoginResult;
import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.BaseListener;
import fusion.lm.communal.primary.listenercallbacks.IverifyListener;
import fusion.lm.communal.primary.listenercallbacks.RealNameCallback;
import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.communal.utils.various.UIUtil;
import fusion.lm.means.callback.Appication;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ICommonCallBack;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.callback.TipsCallback;
import fusion.lm.means.proxy.FusionCommonSdk;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Vivo extends PolymerChannelSdk implements Appication {

    /**
     * Set by loginChannel after the vivo login screen is opened. It is read by callBack and
     * logoutChannel, and logoutChannel does nothing while it is null.
     */
    loginStateListener iloginListener;
    private dialogListener iDialogListener;//设置全局的退出监听
    private boolean isRelogin;
    /**
     * vivo openid from the latest login. It is passed to queryMissOrderResult after login, on data
     * type 3 and on pay result -100. logoutChannel sets it to an empty string.
     */
    private String mOpenid;
    /**
     * Activity handed to initChannel. getRealNameInfo queries vivo with it, so it stays null until
     * initChannel has run.
     */
    private Activity mActivity;
    /**
     * Last real-name answer from getRealNameInfo. A failed query and a vivo logout both reset it
     * to false and age 0.
     */
    private boolean mIsRealName = false;
    private int mAge = 0;
    /**
     * Registration id stored by turnOnPush once push is on. submitChannelData uploads it only when
     * it is non-empty.
     */
    private String channelPushId;
    /**
     * Server user id stored in onVerifySuccess. It is sent together with the push id in
     * submitChannelPushId.
     */
    private String userId;
    /**
     * Both ids come from manifest meta-data in onCreate. initChannel refuses to start if either is
     * empty, and both go into order params and pay info.
     */
    private String vivo_appid;
    private String vivo_cpid;

    /**
     * Account events from vivo. This is registered in initChannel, so login results reach it only
     * after init.
     */
    private VivoAccountCallback callBack = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            // Stored before the real-name query so that the deferred block and later missed-order
            // queries see this openid.
            mOpenid = openId;
            // The rest runs once the real-name query answers.
            getRealNameInfo(() -> {
                //拉起登录后通过queryMissOrderResult查询在订单丢失的情况下漏单调用是否有漏单的订单待处理
                VivoUnionSDK.queryMissOrderResult(mOpenid);
                // Without a login listener the missed-order query and the log line still run, but
                // no one is told about the login.
                if (iloginListener != null) {
                    // Extra login params sent to the listener. For example, a verified 20-year-old
                    // gives age "20" and realNameStatus "1", while a failed real-name query gives
                    // "0" and "0".
                    Map<String, String> otherParamMap = new HashMap<>();
                    otherParamMap.put("age", mAge + "");
                    otherParamMap.put("realNameStatus", mIsRealName ? "1" : "0");
                    otherParamMap.put("authtoken", authToken);
                    otherParamMap.put("platform_api_version", "1");
                    iloginListener.onLoginSuc(otherParamMap, new IverifyListener() {
                        @Override
                        public Map<String, String> onVerifySuccess(ServerLoginResult serverLoginResult) {
                            //请求服务器获取数据成功后回调
                            Map<String, String> ext = serverLoginResult.getExt();

                            // Login-log uploads only happen when the server returned ext entries.
                            // A registerAndLogin type logs type 3 before type 4.
                            if (!ext.isEmpty()) {
                                LmGameLogger.d(TAG, "具有特殊参数 :" + ext);
                                if ("registerAndLogin".equals(ext.get("type"))) {
                                    LmGameLogger.d(TAG, "register");
                                    uploadType("3", "register");
                                }
                                uploadType("4", "Login");
                            }
                            //获取服务器传递的uid
                            userId = serverLoginResult.getUser_id();

                            // Replaces the shared session with a new one whose id is the server
                            // user id.
                            CallbackResultService.mSession = new Session();
                            CallbackResultService.mSession.sessionId = userId;
                            return null;
                        }
                    });
                }
                LmGameLogger.d(TAG, "username:" + userName + " openid:" + openId + " mIsRealName:" + mIsRealName + " mAge:" + mAge);
            });
        }

        @Override
        public void onVivoAccountLoginCancel() {
            LmGameLogger.d(TAG, "onVivoAccountLoginCancel");
            // Type 8 marks a cancelled login in the channel login log.
            uploadType("8", "onVivoAccountLoginCancel");
            iloginListener.onLoginFailed("onVivoAccountLoginCancel");
        }

        @Override
        public void onVivoAccountLogout(int code) {
            LmGameLogger.d(TAG, "code:" + code);
            // Clears the real-name state, so the next login reads as unverified with age 0 until
            // the query answers.
            mIsRealName = false;
            mAge = 0;
            if (iloginListener != null) {
                iloginListener.onLogout(false);//直接退出游戏
            }
        }
    };

    @Override
    public void onCreate(Application application) {
        // Runs at application start, before initChannel. SpUtil is set up here because initChannel
        // writes the privacy flag through it.
        vivo_appid = ManifestUtil.getMetaMsg(application, "VIVO_APPID");
        vivo_cpid = ManifestUtil.getMetaMsg(application, "VIVO_CPID");
        LmGameLogger.d(TAG, "vivo_appid=" + vivo_appid + ",vivo_cpid=" + vivo_cpid);
        SpUtil.getInstance().init(application);
    }

    @Override
    public int getChannelId() {
        return 1019;
    }

    @Override
    public String getChannelName() {
        return "vivo";
    }

    @Override
    public String getChannelVersion() {
        // Sent with the channel name on the push-id and login-log posts.
        return "4.7.8.0";
    }

    @Override
    protected void initChannel(Activity activity, initListener listener) {
        // Saved first, so getRealNameInfo has an activity even if the id check below fails.
        mActivity = activity;
        // An empty appid or cpid stops before any vivo call, so no account or missed-order handler
        // gets registered.
        if (TextUtils.isEmpty(vivo_appid) || TextUtils.isEmpty(vivo_cpid)) {
            listener.initFailed("appid or cpid is null");
            return;
        }
        // The channel info result is only logged.
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String result) {
                Log.d(TAG, " result =" + result);
            }
        }); //获取渠道号

        // Privacy consent is stored and passed to vivo unconditionally, before the handlers are
        // registered.
        SpUtil.getInstance().putBoolean("privacyPass", true);
        VivoUnionSDK.onPrivacyAgreed(mActivity); //隐私协议已授权

        //设置此回调能够收到在订单信息丢失的情况下厂商侧漏单的订单
        //使用前提：调用了VivoUnionSDK.queryMissOrderResult(VivoOpenId)查询了待处理订单
        VivoUnionSDK.registerMissOrderEventHandler(activity, mMissOrderEventHandler);
        VivoUnionSDK.registerAccountCallback(activity, callBack);

        //init   to  push
        listener.initSuc(null);
        // A VivoPushException from initialize is only printed, and turnOnPush still runs
        // afterwards.
        try {
            PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(activity).initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        //turn on push
        turnOnPush(activity);
    }

    /**
     * Turns push on; on state 0 it asks for the registration id and stores it in channelPushId.
     * Any other state is only logged, which leaves the push id empty and makes submitChannelData
     * skip the upload.
     */
    public void turnOnPush(Activity activity) {
        PushClient.getInstance(activity).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 0) {
                    Log.d(TAG, "打开push成功");
                    PushClient.getInstance(activity).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            Log.d(TAG, "查询regid成功 regId= " + regId);
                            channelPushId = regId;
                        }

                        @Override
                        public void onFail(Integer errorCode) {
                            String msg = " 查询regid失败code= " + errorCode;
                            Log.d(TAG, " getRegId errorCode= " + msg);
                        }
                    });
                } else {
                    Log.d(TAG, "打开push异常[" + state + "]");
                }
            }
        });
    }

    @Override
    protected void loginChannel(Activity activity, loginStateListener listener) {
        //执行拉起平台登陆界面操作
        uploadType("1", "");
        LmGameLogger.d("vivo loginChannel");
        VivoUnionSDK.login(activity);

        // The listener is stored after VivoUnionSDK.login returns. The login result arrives
        // asynchronously through callBack.
        this.iloginListener = listener;
    }


    @Override
    protected void logoutChannel(Activity activity, boolean relogin) {
        // With no prior login there is no listener to notify, so the openid is left as it is.
        if (iloginListener == null) {
            return;
        }
        // Later missed-order queries pass this empty openid until the next vivo login stores a new
        // one.
        mOpenid = "";
        this.isRelogin = relogin;
        iloginListener.onLogout(relogin);
    }

    @Override
    protected void submitChannelData(Activity activity, FusionUserExtraData fusionUserExtraData) {
        // Data type 3 queries missed orders, reports the login result with code "0", reports role
        // info and uploads the push id when known. Type 2 only reports role info, and other types
        // do nothing.
        if (fusionUserExtraData.getDataType() == 3) {
            //拉起登录后通过queryMissOrderResult查询在订单丢失的情况下漏单调用是否有漏单的订单待处理
            VivoUnionSDK.queryMissOrderResult(mOpenid);

            //游戏登录统计
            VivoUnionSDK.reportLoginResult(activity, "0", "");
        }
        // Role id, level and server id are turned into strings by concatenation, so a null role
        // name becomes the text "null".
        if (fusionUserExtraData.getDataType() == 3 || fusionUserExtraData.getDataType() == 2) {
            // 角色信息上报
            VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(fusionUserExtraData.getRoleId() + "", fusionUserExtraData.getRoleLevel() + "", fusionUserExtraData.getRoleName() + "", fusionUserExtraData.getServerId() + "", fusionUserExtraData.getServerName()));
        }
        if (fusionUserExtraData.getDataType() == 3) {
            // An empty push id, for example when push registration has not answered yet, skips the
            // upload. This class does not retry it later.
            if (!TextUtils.isEmpty(channelPushId)) {
                submitChannelPushId(activity);
            }
        }
    }

    /**
     * Posts the push id and the user id on a new thread. Success is only logged and a non-zero
     * code is ignored. userId is whatever onVerifySuccess last stored.
     */
    public void submitChannelPushId(Activity activity) {
        new Thread() {
            @Override
            public void run() {
                Map<String, String> posts = new HashMap<>();
                posts.put("channel_push_id", channelPushId);
                posts.put("user_id", userId);

                String url = PolymerUrls.getInstance().getUrl(3, "channel", "channel_push_id");

                BaseResultInfo resultInfo = PolymerApiUtil.postNafCommonApi(getChannelName(), getChannelVersion(), url, posts, BaseResultInfo.class);

                if (resultInfo.getCode() == 0) {
                    LmGameLogger.d("上报推送id成功:" + channelPushId);
                }
            }
        }.start();
    }

    @Override
    protected Class<? extends IOrder> getOrderClass() {
        // The base class builds VivoOrder objects from this; payChannel reads them back through
        // params.getFusionOrder().
        return VivoOrder.class;
    }

    @Override
    protected Map<String, String> getChannelOrderSpecialParam(FusionPayParams fusionPayParams) {
        // Extra params for order creation. The ids are the manifest values read in onCreate, and
        // the notify URL matches the one payChannel sets.
        Map<String, String> endFusionParams = new HashMap<>();
        endFusionParams.put("cpId", vivo_cpid);
        endFusionParams.put("appId", vivo_appid);
        endFusionParams.put("orderTitle", fusionPayParams.getProductName());
        // The result of totalPrice / 100 * ratio is placed directly in front of the product name
        // with no separator. payChannel builds the same string as productDesc, so the two must change
        // together.
        endFusionParams.put("orderDesc", fusionPayParams.getTotalPrice() / 100 * fusionPayParams.getRatio() + fusionPayParams.getProductName());
        endFusionParams.put("role_name", fusionPayParams.getRoleName());
        // The numeric role level and coin balance become strings through concatenation.
        endFusionParams.put("role_level", "" + fusionPayParams.getRoleLevel());
        endFusionParams.put("role_servername", fusionPayParams.getServerName());
        endFusionParams.put("role_balance", "" + fusionPayParams.getRemainCoinNum());
        endFusionParams.put("role_vip", fusionPayParams.getVip());
        endFusionParams.put("role_party", fusionPayParams.getPartyName());
        endFusionParams.put("notify_url", getBaseUrl() + "vivo_notify.php");
        return endFusionParams;

    }

    @Override
    protected void showFlyingBallItem(Activity activity) {

    }

    @Override
    protected void showFloatBall(Activity activity) {

    }

    @Override
    protected void hideFloatBall(Activity activity) {

    }


    @Override
    protected void payChannel(Activity activity, final FusionPayParams params, final payListener listener) {
        VivoOrder order = null;
        if (params.getFusionOrder() instanceof VivoOrder) {
            order = (VivoOrder) params.getFusionOrder();
        }
        LmGameLogger.d(TAG, "ext === " + order.getOrder_id());
        // A missing ext stops with a toast and no listener callback, because the amount, ext info
        // and signature all come from it.
        if (order.getExt() == null) {
            UIUtil.toastShortOnMain(activity, "构建订单失败,ext为空");
            return;
        }
        // An empty party or vip becomes an empty string; the coin count is turned into a string in
        // the builder.
        String partyName = TextUtils.isEmpty(params.getPartyName()) ? "" : params.getPartyName();
        int coin = params.getRemainCoinNum();
        String vipLevel = TextUtils.isEmpty(params.getVip()) ? "" : params.getVip();
        // Same expression as orderDesc in getChannelOrderSpecialParam.
        String productDesc = params.getTotalPrice() / 100 * params.getRatio() + params.getProductName();
        // The amount, ext info and signature come from the order ext built on the server, not from
        // params. The ext uid is getUser_id() from the base class.
        VivoPayInfo payInfo = new VivoPayInfo.Builder()
                .setAppId(vivo_appid)
                .setCpOrderNo(params.getFusionOrder().getOrder_id())
                .setOrderAmount("" + order.getExt().getOrderAmount())
                .setProductDesc(productDesc) // 自定义
                .setProductName(params.getProductName()) // 自定义
                .setExtInfo(order.getExt().getExtInfo())//自定义
                .setNotifyUrl(getBaseUrl() + "vivo_notify.php")

                .setBalance("" + coin)
                .setVipLevel(vipLevel)
                .setRoleLevel(params.getRoleLevel() + "")
                .setParty(partyName)
                .setRoleId(params.getRoleId())
                .setRoleName(params.getRoleName())
                .setServerName(params.getServerName())
                .setVivoSignature(order.getExt().getSignature()) // 必须
                .setExtUid(getUser_id()) // 必须
                .build();

        VivoUnionSDK.payV2(activity, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
                // Result code 0 reports the order complete by its trans number and succeeds. Code
                // -100 queries missed orders for the current openid and fails. Code -1 fails as a
                // cancellation, and every other code fails.
                if (resultCode == 0) {
                    //支付成功
                    VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
                    listener.onPaySuc("支付成功");
                } else if (resultCode == -100) {
                    //支付过程中发生漏单，需通过 VivoUnionSDK.queryMissOrderResult(OpenID)查询在订单丢失的情况下漏单厂商侧是否有漏单的订单待处理
                    VivoUnionSDK.queryMissOrderResult(mOpenid);
                    listener.onPayFail("支付失败");
                } else if (resultCode == -1) {
                    //取消支付
                    listener.onPayFail("取消支付");
                } else {
                    listener.onPayFail("支付失败");
                }
            }
        });
    }


    @Override
    protected void updateCheckVersion(Activity activity, TipsCallback callback) {

    }

    @Override
    protected boolean exitChannel(final Activity activity, final dialogListener listener) {
        // Exit confirm and cancel from vivo's exit dialog go straight to the listener. The method
        // returns true without waiting for the choice.
        iDialogListener = listener;
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                listener.clickConfirm();
            }

            @Override
            public void onExitCancel() {
                listener.clickCancel();
            }
        });
        return true;
    }

    @Override
    protected void changeLogo(String s) {

    }

    @Override
    public boolean isAppInstalled(Activity activity) {
        return false;
    }

    @Override
    public Map<String, String> getNewChannelInitSpecialParam() {
        return null;
    }


    @Override
    protected void subscribeChannel(Activity activity, FusionPayParams params, payListener listener) {
    }


    /**
     * 上报渠道登录日志
     *
     * @param type
     * @param logInfo
     */
    public void uploadType(final String type, final String logInfo) {

        // Posts the type and log to the channel login-log endpoint on a ThreadManager task and
        // discards the result. The types used in this class are 1 for login start, 3 for register,
        // 4 for login and 8 for cancel.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("type", type);
                map.put("log", logInfo);

                PolymerApiUtil.postNafCommonApi(getChannelName(), getChannelVersion(), PolymerUrls.getInstance().getUrl(3, "channel", "channel_login_log"), map, OrderStatus.class);
            }
        });
    }

    @Override
    public void queryGallerySub(List<String> questionParamses, GallerySubscribeCallback callback) {

    }

    @Override
    public void subscribeState(Activity activity, SubscribeCallback callback) {

    }

    @Override
    public void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback) {

    }

    /**
     * Asks the server for each missed order's status by trans number. An order whose notify_status
     * is "1" is reported complete inside its own callback, and the shared list is cleared
     * afterwards. For example, with orders A ("1") and B ("0"), only A is reported. The report
     * after the loop sends whatever the list holds at that moment.
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }

        final List<String> orderList = new ArrayList<>();
        for (final OrderResultInfo orderResultInfo : orderResultInfos) {

            checkOrderStatus(orderResultInfo.getTransNo(), new BaseListener() {
                @Override
                public void onResult(String obj) {
                    try {
                        // An empty response, or a response without notify_status, leaves the
                        // status empty, so that order is not reported.
                        if (TextUtils.isEmpty(obj)) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(obj);
                        String notifyStatus = "";
                        if (jsonObject.has("notify_status")) {
                            notifyStatus = jsonObject.getString("notify_status");
                        }

                        if ("1".equals(notifyStatus)) {
                            //需要进行上报
                            orderList.add(orderResultInfo.getTransNo());
                        }
                        if (orderList.size() > 0) {
                            //进行上报
                            VivoUnionSDK.reportOrderComplete(orderList);
                            orderList.clear();
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and that order is skipped.
                        Log.e(TAG, "err:" + e.getMessage());
                    }
                }
            });
        }
        //进行上报
        VivoUnionSDK.reportOrderComplete(orderList);
    }

    /**
     * Registered in initChannel. vivo calls it with the orders found after queryMissOrderResult,
     * and the raw list is passed unchecked to checkOrder.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {

        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }

    };

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
    }


    @Override
    public void onRestart(Activity activity) {

    }


    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }


    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {

    }

    @Override
    public void onAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onConfigurationChanged(Application app, Configuration configuration) {

    }


    @Override
    public void onBackPressed(Activity activity) {

    }


    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 1110 is forwarded to PermissionHelper; results for other codes are
        // ignored.
        if (requestCode == 1110) {
            PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void fusionQuestionnaire(Activity activity, final FusionQuestionnaire fusionQuestionnaire) {


    }

    @Override
    public String fusionChannel(Activity activity) {
        // Returns the channel name held by FusionCommonSdk, not the "vivo" from getChannelName.
        return FusionCommonSdk.getInstance().getChannelName();
    }

    @Override
    public void fusionShowVip(Activity activity, FusionUserExtraData extraData, ShowVipCallback showVipListener) {
        //显示Vip信息
        SdkCenterManger.getInstance().fusionShowVip(activity, extraData, showVipListener);

    }

    @Override
    public void fusionCheckVideo(Activity activity, FusionUserExtraData extraData, CheckVideoCallback checkVideoCallback) {

    }

    @Override
    public void fusionShowVideo(Activity activity, FusionUserExtraData extraData, ShowVideoCallback showVideoCallback) {

    }

    @Override
    public void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData extraData, ShowQuestionCallback showQuestionCallback) {

    }

    @Override
    public void fusionCallGetWelfareInfo(Activity activity, String url, ICommonCallBack iCommonCallBack) {

    }

    @Override
    public void fusionCallThirdPartyKF(Activity activity, String url) {

    }

    @Override
    public void fusionCallThirdPartySurvey(Activity activity, String url) {

    }

    @Override
    public void fusionCallGetSurveyForms(Activity activity, String param, final FusionQuestionnaire ques) {

    }

    @Override
    public void fusionGetLike(Activity activity, FusionUserExtraData extraData, GetLikeCallback getLikeCallback) {
        SdkCenterManger.getInstance().fusionGetLike(activity, extraData, getLikeCallback);
    }

    @Override
    public void getChannelHwSubscriptionState(String hwChannelQuestionId, ChannelCommonCallback channelCommonCallback) {
    }

    @Override
    public void onGetRealNameInfo(Activity activity, RealNameCallback l) {
        // super runs first, then real-name state is refreshed. l receives the field values once
        // the query answers.
        super.onGetRealNameInfo(activity, l);
        getRealNameInfo(() -> {    // 接入方法一
            if (l != null) {
                //接入方法二
                l.onGetRealNameResult(mIsRealName, mAge);
            }
        });
    }

    /**
     * Queries vivo real-name state with mActivity and stores the answer in the fields. It runs
     * then in both the success and failure callbacks, so callers continue either way; a failure
     * leaves false and 0.
     */
    private void getRealNameInfo(final Runnable then) {
        VivoUnionSDK.getRealNameInfo(mActivity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                mIsRealName = isRealName;
                mAge = age;
                then.run();
            }

            @Override
            public void onGetRealNameInfoFailed() {
                mIsRealName = false;
                mAge = 0;
                then.run();
            }
        });
    }
}
