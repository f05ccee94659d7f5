// Part of the stand-in for the LiteAV SDK (see README): what its two players share. MediaPlayer's
// callbacks reach the listener as LiteAV's event codes through the main looper, with progress
// (2005) every 500 ms while it plays.
package com.tencent.rtmp;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

class TXPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    MediaPlayer mMediaPlayer;
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private final int mEndEvent;
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer.isPlaying()) {
                event(2005);
            }
            mHandler.postDelayed(this, 500);
        }
    };

    TXPlayer(int endEvent) {
        mEndEvent = endEvent;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    /**
     * Ignored here; LiteAV scales the video by this mode.
     */
    public void setRenderMode(int mode) {
    }

    void play(String url) {
        stopPlay(true);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            event(2004);
            mHandler.postDelayed(mProgress, 500);
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                event(2007);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                event(2014);
            }
            return true;
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            event(-2301);
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> event(mEndEvent));
        try {
            mMediaPlayer.setDataSource(url);
        } catch (Exception e) {
            event(-2301);
            return;
        }
        mMediaPlayer.setDisplay(mView.getSurfaceView().getHolder());
        mMediaPlayer.prepareAsync();
    }

    void event(int code) {
        mHandler.post(() -> {
            if (mListener != null) {
                // Always an empty Bundle here; LiteAV fills it, for example with progress and
                // duration for 2005.
                mListener.onPlayEvent(code, new Bundle());
            }
        });
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void resume() {
        mMediaPlayer.start();
    }

    /**
     * clearLastFrame is ignored here; LiteAV clears the shown frame when it is true.
     */
    public void stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
