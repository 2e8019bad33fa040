// Stand-in for vivo's IPushActionListener: the state after a push switch (0 is success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
