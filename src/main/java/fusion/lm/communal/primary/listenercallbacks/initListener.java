/*
 * Success or failure of a channel's initialization, as reported by initChannel.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface initListener {
    void initSuc(String result);

    void initFailed(String msg);
}
