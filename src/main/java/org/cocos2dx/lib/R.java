package org.cocos2dx.lib;

public final class R {

    public static final class string {
        public static final int send = 2131689617;
        public static final int next = 2131689591;
        public static final int done = 2131689527;
        public static final int go = 2131689532;
        public static final int search = 2131689615;

        private string() {
        }
    }

    private R() {
        // hide initialization
    }
}
