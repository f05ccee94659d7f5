/*
 * Runs one scripted session from system properties: uri and duration register media for the shadow
 * player, view names the manager (VodPlayer by default), and commands lists entries such as
 * seek:30 separated by commas. Logs go to stdout so each event line shows as it happens.
 */
package com.lansatia.train;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

// The start: runs the app, doing the JavaScript app's part and the stream server's (see README).
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String uri = System.getProperty("uri", "");
        // duration is given in seconds as a float and turned into milliseconds, so 2.5 gives 2500.
        int duration = (int) (Float.parseFloat(System.getProperty("duration", "10")) * 1000);
        if (!uri.isEmpty()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri),
                    new ShadowMediaPlayer.MediaInfo(duration, 0));
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ReactContext context = ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        context.getNativeModule(SplashScreenModule.class).hide();
        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        WritableMap props = Arguments.createMap();
        props.putString("Uri", uri);
        uiManager.createView(1, System.getProperty("view", "VodPlayer"), props);
        // Each entry first runs the clock one second; an empty commands property splits into one
        // empty entry, which only waits.
        for (String command : System.getProperty("commands", "").split(",")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String[] parts = command.split(":");
            if (!command.isEmpty()) {
                // parts[0] is the command name and the rest are its string arguments, so seek:30
                // sends seek with ["30"].
                uiManager.dispatchViewManagerCommand(1, parts[0],
                        Arguments.fromList(Arrays.asList(parts).subList(1, parts.length)));
            }
        }
        // After the commands, the clock runs for one more media duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration));
    }
}
