// Stand-in for the LiteAV SDK's TXVodPlayer (see README).
package com.tencent.rtmp;

import android.content.Context;
import android.media.PlaybackParams;

public class TXVodPlayer extends TXPlayer {
    /**
     * Context is ignored here, unlike the SDK, which uses it.
     */
    public TXVodPlayer(Context context) {
        super(2006);
    }

    public void startPlay(String playUrl) {
        play(playUrl);
    }

    public float getDuration() {
        return mMediaPlayer.getDuration() / 1000f;
    }

    public float getCurrentPlaybackTime() {
        return mMediaPlayer.getCurrentPosition() / 1000f;
    }

    public void seek(float time) {
        mMediaPlayer.seekTo((int) (time * 1000));
    }

    public void setRate(float rate) {
        mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
    }
}
