// Stand-in for React Native's ReactInstanceManager (see README).
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public void onHostResume(Activity activity) {
        // Built synchronously on first resume with no JavaScript loaded, unlike React Native,
        // which creates the context in the background from the bundle.
        if (mCurrentReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(mApplicationContext);
            List<NativeModule> modules = new ArrayList<>();
            List<ViewManager> viewManagers = new ArrayList<>();
            for (ReactPackage reactPackage : mPackages) {
                modules.addAll(reactPackage.createNativeModules(context));
                viewManagers.addAll(reactPackage.createViewManagers(context));
            }
            modules.add(new UIManagerModule(context, viewManagers));
            context.initializeWithInstance(modules);
            mCurrentReactContext = context;
        }
        mCurrentReactContext.onHostResume(activity);
    }
}
