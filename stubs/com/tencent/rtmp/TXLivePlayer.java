// Stand-in for the LiteAV SDK's TXLivePlayer (see README).
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer extends TXPlayer {
    // The end of a live stream is a lost connection.
    public TXLivePlayer(Context context) {
        super(-2301);
    }

    public void startPlay(String playUrl, int playType) {
        play(playUrl);
    }
}
