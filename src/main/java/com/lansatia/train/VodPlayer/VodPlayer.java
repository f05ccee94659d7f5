/*
 * Wraps an on-demand video player in a React Native view. startPlay loads a URL and installs a
 * listener that maps player event codes to JS events, attaching the playback position and duration
 * where it has them. pause, resume, seek, setRate and stop forward to the player. All events go
 * through RCTEventEmitter to this view's id, with numbers carried as strings.
 */
package com.lansatia.train.VodPlayer;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodPlayer extends TXCloudVideoView {
    /**
     * Set once in the constructor; every method and the listener use this same player.
     */
    private TXVodPlayer mVodPlayer = null;

    public VodPlayer(Context context) {
        super(context);

        mVodPlayer = new TXVodPlayer(context);
        mVodPlayer.setRenderMode(1);
        mVodPlayer.setPlayerView(this);
    }


    public void startPlay(String pUrl) {
        mVodPlayer.startPlay(pUrl);
        // A fresh listener is installed on each call. Codes not matched below are dropped, and
        // -2301 and 2101 are both reported as the same onPlayFail event.
        mVodPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                if (event == 2004){
                    onPlayBegin(mVodPlayer.getDuration());
                }else if (event == 2007){
                    onPlayLoading();
                }else if (event == 2014){
                    onPlayLoadingEnd();
                }else if (event == 2006){
                    onPlayEnd();
                }else if (event == 2005){
                     // Both values are read from the player at the moment the event arrives rather
                     // than taken from the bundle.
                     onPlayProgress(mVodPlayer.getCurrentPlaybackTime(),mVodPlayer.getDuration());
                }else if (event == -2301||event == 2101){
                    onPlayFail();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    public void setRate(Float rate){
        mVodPlayer.setRate(rate);
    }

    public void pause(){
        mVodPlayer.pause();
    }

    public void resume(){
        mVodPlayer.resume();
    }

    public void seek(String time){
        // The time must be a numeric string such as "30.5". Anything else makes Float.parseFloat
        // throw NumberFormatException, and null throws NullPointerException.
        mVodPlayer.seek(Float.parseFloat(time));
    }

    public void stop(){
        mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
        onDestroy();
    }

    public void onPlayBegin(float duration) {
        WritableMap event = Arguments.createMap();
        // The float is turned into text by string concatenation, so a duration of 125.5 arrives in
        // JS as "125.5".
        event.putString("duration",duration+"");
        // Needs the view to have been created with a ReactContext, as VodPlayerManager does;
        // otherwise the cast fails with ClassCastException.
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayBegin",event
        );
    }

    public void onPlayLoading() {
        WritableMap event = Arguments.createMap();
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayLoading",event
        );
    }

    public void onPlayLoadingEnd() {
        WritableMap event = Arguments.createMap();
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayLoadingEnd",event
        );
    }

    public void onPlayProgress(float progress,float duration) {
        WritableMap event = Arguments.createMap();
        event.putString("currentTime",progress+"");
        event.putString("duration",duration+"");
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayProgress",event
        );
    }

    public void onPlayEnd() {
        WritableMap event = Arguments.createMap();
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayEnd",event
        );
    }

    public void onPlayFail() {
        WritableMap event = Arguments.createMap();
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayFail",event
        );
    }

}
