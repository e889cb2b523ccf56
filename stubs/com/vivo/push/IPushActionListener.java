// Stand-in for vivo's push client; see README.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
