/*
 * Registers VodPlayer with React Native as "VodPlayer". Each JS element gets its own view, and the
 * Uri prop starts playback. Six playback events are exported as direct events, and five commands
 * reach the view by numeric id. Removing the element from JS stops its player.
 */
package com.lansatia.train.VodPlayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nullable;

public class VodPlayerManager extends SimpleViewManager<VodPlayer> {


    /**
     * Keeps only the last view created; earlier instances are not tracked here.
     */
    private VodPlayer vodPlayer;
    ReactApplicationContext mCallerContext;

    public VodPlayerManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    protected VodPlayer createViewInstance(ThemedReactContext reactContext) {
        vodPlayer = new VodPlayer(reactContext);
        return vodPlayer;
    }

    @Override
    public void onDropViewInstance(VodPlayer view) {
        view.stop();
    }

    @ReactProp(name = "Uri")
    public void setUri(VodPlayer vodPlayer, String Uri) {
        // Any new Uri value starts the player again with that address.
        vodPlayer.startPlay(Uri);
    }

    @Override
    public String getName() {
        return "VodPlayer";
    }

    /**
     * 返回事件  RCTEventEmitter 方式
     */
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.builder()
                .put("onPlayBegin",MapBuilder.of("registrationName","onPlayBegin"))
                .put("onPlayLoading",MapBuilder.of("registrationName","onPlayLoading"))
                .put("onPlayLoadingEnd",MapBuilder.of("registrationName","onPlayLoadingEnd"))
                .put("onPlayProgress",MapBuilder.of("registrationName","onPlayProgress"))
                .put("onPlayEnd",MapBuilder.of("registrationName","onPlayEnd"))
                .put("onPlayFail",MapBuilder.of("registrationName","onPlayFail"))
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
                "stop",3,
                "seek",4,
                "setRate",5
        );
    }

    /**
     * 接收命令
     */
    @Override
    public void receiveCommand(VodPlayer root, int commandId, @Nullable ReadableArray args) {
        // Unknown ids do nothing. Commands 1 to 3 ignore args, while 4 and 5 read args[0] as a
        // string, so JS must pass at least one string element, for example ["1.5"] for setRate.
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
            case 4:
                // The seconds value stays a string here and is parsed inside VodPlayer.seek.
                root.seek(args.getString(0));
                break;
            case 5:
                // Parsed before the call, so a non-numeric string throws here and not in the
                // player; "1.5" becomes 1.5f.
                root.setRate(Float.parseFloat(args.getString(0)));
                break;

        }
    }
}
