/*
 * Reply from login_check. user_id becomes PolymerChannelSdk's user id, and the whole result goes
 * to the channel's verifier.
 */
package fusion.lm.communal.bean;

import java.util.HashMap;
import java.util.Map;

public class ServerLoginResult extends BaseResultInfo {
    private String user_id;
    private Map<String, String> ext;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Never returns null. When ext is missing, a new empty map is returned, so changes made to it
     * are not kept.
     */
    public Map<String, String> getExt() {
        return ext == null ? new HashMap<>() : ext;
    }
}
