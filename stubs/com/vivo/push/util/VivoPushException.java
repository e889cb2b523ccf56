// Stand-in for vivo's push client; see README.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String msg) {
        super(msg);
    }
}
