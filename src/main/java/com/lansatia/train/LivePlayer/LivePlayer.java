/*
 * Wraps a live-stream player in a view that React Native can host. The constructor binds the
 * player to this view. startPlay begins a stream and installs a listener that turns selected
 * player event codes into JS events, while pause, resume and stop pass straight to the player.
 * Each event goes out through RCTEventEmitter addressed to this view's id, so only the matching JS
 * component receives it.
 */
package com.lansatia.train.LivePlayer;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayer extends TXCloudVideoView {
    /**
     * Created in the constructor and never reassigned, so every method below acts on this same
     * player.
     */
    private TXLivePlayer mLivePlayer = null;

    public LivePlayer(Context context) {
        super(context);

        mLivePlayer = new TXLivePlayer(context);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setPlayerView(this);
    }


    public void startPlay(String pUrl) {
        mLivePlayer.startPlay(pUrl, 0);
        // A new listener is set on every call, and event codes other than the three checked below
        // are ignored.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                if (event == 2004){
                    onPlayBegin();
                }else if (event == 2007){
                    onPlayLoading();
                }else if(event == -2301){
                    onPlayEnd();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    public void pause(){
        mLivePlayer.pause();
    }

    public void resume(){
        mLivePlayer.resume();
    }

    public void stop(){
        mLivePlayer.stopPlay(true); // true代表清除最后一帧画面
        onDestroy();
    }

    public void onPlayBegin() {
        WritableMap event = Arguments.createMap();
        // The cast needs the view to have been built with a ReactContext, as LivePlayerManager
        // does; any other Context makes it throw ClassCastException.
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

    public void onPlayEnd() {
        WritableMap event = Arguments.createMap();
        ReactContext context = (ReactContext) getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),"onPlayEnd",event
        );
    }

}
