/*
 * Reports one transaction number as complete by wrapping it in a one-element immutable list.
 */
package fusion.sdk.channel.vivo;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;

public class VivoUnionHelper {
    public static void reportOrderComplete(String transNo) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo));
    }
}
