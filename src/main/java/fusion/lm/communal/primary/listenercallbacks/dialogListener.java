/*
 * Confirm and cancel clicks of the dialog passed to exitChannel.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface dialogListener {
    void clickConfirm();

    void clickCancel();
}
