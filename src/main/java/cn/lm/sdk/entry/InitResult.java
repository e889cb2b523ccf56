/*
 * Init config reply, kept in CallbackResultService.initResult; it exposes regAutoPwdCfg.
 */
package cn.lm.sdk.entry;

public class InitResult {
    private int regAutoPwdCfg;

    public int getRegAutoPwdCfg() {
        return regAutoPwdCfg;
    }
}
