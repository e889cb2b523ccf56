/*
 * Base for server reply beans. PolymerChannelSdk checks their code and shows their msg on failure.
 */
package fusion.lm.communal.bean;

/**
 * A server reply; code 0 is success. A reply that could not be had keeps code -1.
 */
public class BaseResultInfo {
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
