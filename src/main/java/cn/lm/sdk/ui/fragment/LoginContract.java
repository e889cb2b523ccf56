/*
 * Contract between the login screens and LoginPresenter. The View shows loading, toasts and
 * pop-ups and is told when login, code sending, binding or real-name steps finish. The Presenter
 * issues the server requests, and start hands it to the View through setPresenter.
 */
package cn.lm.sdk.ui.fragment;

public interface LoginContract {
    interface View {
        void setPresenter(Presenter presenter);
        void showLoading(String msg);
        void dismissLoading();
        void showToast(String msg);
        void showLoginSuccess();
        void showLoginNotice();
        void showCodeCountdown();
        void showBindPhonePop();
        void showRealNamePop(boolean cancelBindPhone);
        void showScreenShotSucc();
        void completeBindPhone();
        void completeRealName();
    }

    interface Presenter {
        void start();
        void accoutRegister(int type, int regType, String userName, String password, boolean autoLogin);
        void getCode(int type, String phone);
        void bindPhone(String phone, String code);
        void phoneLoginAuth(String token, String operator);
        void callBackLoginResult();
    }
}
