/*
 * Singleton over the private "vivo_channel" preferences. init must run before putBoolean; apply
 * updates memory at once and writes to disk in the background.
 */
package fusion.sdk.channel.vivo;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();
    private SharedPreferences preferences;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("vivo_channel", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
