// Stand-in for the studio's base SDK; see README.
package com.beeplay.lib.core;

public class AppConstants {
    public static class Core {
        public static boolean isAppFirstLaunch;
    }
}
