/*
 * Callback interface that declares no methods; getChannelHwSubscriptionState takes it as a
 * parameter.
 */
package fusion.lm.channel;

public interface ChannelCommonCallback {
}
