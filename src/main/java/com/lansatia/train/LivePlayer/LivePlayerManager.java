/*
 * Exposes LivePlayer to JavaScript as the native component "LivePlayer". Each JS instance gets a
 * new view, and the Uri prop starts playback. The three play events are exported as direct events,
 * and the pause, resume and stop commands reach the view by numeric id. Dropping a view stops its
 * player.
 */
package com.lansatia.train.LivePlayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nullable;

public class LivePlayerManager extends SimpleViewManager<LivePlayer> {


    /**
     * Holds only the most recently created view; with several players on screen it is overwritten
     * on each creation.
     */
    private LivePlayer livePlayer;
    ReactApplicationContext mCallerContext;

    public LivePlayerManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    protected LivePlayer createViewInstance(ThemedReactContext reactContext) {
        livePlayer = new LivePlayer(reactContext);
        return livePlayer;
    }

    @Override
    public void onDropViewInstance(LivePlayer view) {
        // Stops playback when React unmounts the view, so a player that JS left running is still
        // shut down.
        view.stop();
    }

    @ReactProp(name = "Uri")
    public void setUri(LivePlayer livePlayer, String Uri) {
        // Every change of the Uri prop calls startPlay again, so switching the address in JS
        // restarts playback with the new stream.
        livePlayer.startPlay(Uri);
    }

    @Override
    public String getName() {
        return "LivePlayer";
    }

    /**
     * 返回事件  RCTEventEmitter 方式
     */
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.builder()
                .put("onPlayBegin",MapBuilder.of("registrationName","onPlayBegin"))
                .put("onPlayLoading",MapBuilder.of("registrationName","onPlayLoading"))
                .put("onPlayEnd",MapBuilder.of("registrationName","onPlayEnd"))
                .build();
    }

    /**
     * 获取命令
     */
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "pause",1,
                "resume",2,
                "stop",3
        );
    }

    /**
     * 接收命令
     */
    @Override
    public void receiveCommand(LivePlayer root, int commandId, @Nullable ReadableArray args) {
        // Ids missing from getCommandsMap fall through without effect, and args is never read for
        // any live command.
        switch (commandId) {
            case 1:
                root.pause();
                break;
            case 2:
                root.resume();
                break;
            case 3:
                root.stop();
                break;

        }
    }
}
