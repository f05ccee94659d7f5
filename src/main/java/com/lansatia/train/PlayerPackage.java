/*
 * Exports only view managers and no native modules, so JavaScript reaches the players solely as
 * views: it creates them by manager name, sets their props and sends them commands.
 */
package com.lansatia.train;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lansatia.train.LivePlayer.LivePlayerManager;
import com.lansatia.train.VodPlayer.VodPlayerManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the LivePlayer and VodPlayer views with React Native.
 */
public class PlayerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each call makes a fresh pair of managers bound to the given context; nothing is cached
        // between calls.
        return Arrays.<ViewManager>asList(
                new LivePlayerManager(reactContext),
                new VodPlayerManager(reactContext)
        );
    }
}
