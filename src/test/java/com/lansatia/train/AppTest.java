/*
 * Launches MainActivity under Robolectric and drives both player views as JavaScript would: it
 * creates each through the UIManager module with a Uri prop, sends commands by name and checks the
 * events sent back. ShadowMediaPlayer plays media scripted per URI by media. Time moves only when
 * events idles the main looper, and events then parses the ReactNativeJS log lines.
 */
package com.lansatia.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.lansatia.train.LivePlayer.LivePlayer;
import com.lansatia.train.LivePlayer.LivePlayerManager;
import com.lansatia.train.VodPlayer.VodPlayer;
import com.lansatia.train.VodPlayer.VodPlayerManager;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity mActivity;
    private ReactContext mContext;
    private UIManagerModule mUiManager;
    /**
     * Shadow of the newest MediaPlayer, kept current by the create listener, so after several
     * views are made it is the latest player's.
     */
    private ShadowMediaPlayer mPlayer;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayer = shadow);
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mContext = ((ReactApplication) mActivity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        mUiManager = mContext.getNativeModule(UIManagerModule.class);
    }

    private static MediaInfo media(String uri, int seconds) {
        // MediaInfo takes milliseconds, so media(uri, 60) registers 60000 ms, which is later
        // expected as duration=60.0; callers schedule underruns and errors on the returned info.
        MediaInfo info = new MediaInfo(seconds * 1000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), info);
        return info;
    }

    private static WritableMap props(String uri) {
        WritableMap props = Arguments.createMap();
        props.putString("Uri", uri);
        return props;
    }

    private void command(String name, String... args) {
        // Every test's first view has tag 1; an unknown command name throws
        // IllegalArgumentException in the dispatch.
        mUiManager.dispatchViewManagerCommand(1, name, Arguments.fromList(Arrays.asList(args)));
    }

    // Runs the clock; returns the events sent to JavaScript, each one that its manager exports.
    private List<String> events(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            // Each line reads 'receiveEvent tag name map', because receiveEvent's arguments are
            // logged joined by spaces, so field 1 is the view tag and field 2 is the event name.
            String name = item.msg.split(" ")[2];
            // Managers built with a null context are used only to read the event constants for the
            // view's type.
            assertTrue(item.msg, (mActivity.findViewById(Integer.parseInt(item.msg.split(" ")[1]))
                    instanceof VodPlayer ? new VodPlayerManager(null) : new LivePlayerManager(null))
                    .getExportedCustomDirectEventTypeConstants().containsKey(name));
            events.add(item.msg.substring(item.msg.indexOf(name)));
        }
        ShadowLog.clear();
        return events;
    }

    @Test
    public void launchShowsSplashAndRunsTrain() throws Exception {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Running \"train\"", ShadowLog.getLogsForTag("ReactNative").get(0).msg);

        mContext.getNativeModule(SplashScreenModule.class).hide();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void livePlayerSendsItsEventsAndTakesCommands() throws Exception {
        MediaInfo live = media("rtmp://live/1", 60);
        live.scheduleBufferUnderrunAtOffset(2000, 500);
        live.scheduleErrorAtOffset(4000, 1, 0);
        mUiManager.createView(1, "LivePlayer", props("rtmp://live/1"));
        // One second covers preparation but not the underrun at 2 s, so only the start event has
        // come.
        assertEquals(List.of("onPlayBegin {}"), events(1000));

        command("pause");
        assertEquals(State.PAUSED, mPlayer.getState());
        command("resume");
        assertEquals(State.STARTED, mPlayer.getState());
        // The underrun shows only as onPlayLoading; the error at 4 s sends code -2301, the same
        // code TXLivePlayer uses for its end, so it arrives as onPlayEnd.
        assertEquals(List.of("onPlayLoading {}", "onPlayEnd {}"), events(4000));
        command("stop");
        assertEquals(State.END, mPlayer.getState());
    }

    @Test
    public void vodPlayerSendsItsEventsAndTakesCommands() throws Exception {
        media("http://vod/1", 60).scheduleBufferUnderrunAtOffset(31000, 500);
        mUiManager.createView(1, "VodPlayer", props("http://vod/1"));
        // Progress is polled every 500 ms from preparation, so 600 ms yields one tick at 0.5 s.
        assertEquals(List.of("onPlayBegin {duration=60.0}",
                "onPlayProgress {currentTime=0.5, duration=60.0}"), events(600));

        command("seek", "30");
        List<String> events = events(2000);
        assertTrue(events.get(0), events.get(0).startsWith("onPlayProgress {currentTime=30."));
        // Two seconds of play from 30 s cross the underrun scheduled at 31 s, so its start and end
        // appear among the progress events.
        assertTrue(events.containsAll(List.of("onPlayLoading {}", "onPlayLoadingEnd {}")));
        command("pause");
        assertEquals(State.PAUSED, mPlayer.getState());
        command("resume");
        command("setRate", "1.5");
        assertEquals(State.STARTED, mPlayer.getState());
        events = events(30000);
        // From about 32 s the remaining media is under 30 s long, so completion (code 2006) comes
        // last, as onPlayEnd.
        assertEquals("onPlayEnd {}", events.get(events.size() - 1));

        media("http://vod/2", 5).scheduleErrorAtOffset(700, 1, 0);
        mUiManager.updateView(1, props("http://vod/2"));
        assertEquals(List.of("onPlayBegin {duration=5.0}",
                "onPlayProgress {currentTime=0.5, duration=5.0}", "onPlayFail {}"), events(800));
        command("stop");
        assertEquals(State.END, mPlayer.getState());
    }

    @Test
    public void unknownCommandsAreIgnoredBadArgumentsThrowAndDroppedPlayersStop() throws Exception {
        media("http://vod/1", 60);
        mUiManager.createView(1, "VodPlayer", props("http://vod/1"));
        mUiManager.createView(2, "LivePlayer", props("http://vod/1"));
        events(100);
        // Id 9 goes straight to receiveCommand, past the name lookup that would throw, and must
        // leave playback running.
        new VodPlayerManager(null).receiveCommand((VodPlayer) mActivity.findViewById(1), 9, null);
        new LivePlayerManager(null).receiveCommand((LivePlayer) mActivity.findViewById(2), 9, null);
        assertEquals(State.STARTED, mPlayer.getState());

        assertThrows(NumberFormatException.class, () -> command("seek", "abc"));
        assertThrows(NumberFormatException.class, () -> command("setRate", "fast"));

        mUiManager.dropView(1);
        mUiManager.dropView(2);
        // Dropping the views must stop their players and progress ticks, so running the clock
        // afterwards yields no events.
        assertEquals(State.END, mPlayer.getState());
        assertEquals(List.of(), events(1000));
    }
}
