// Stand-in for React Native's ReactContext (see README).
// JavaScript's side of getJSModule: each call is logged under the tag ReactNativeJS.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.List;

public class ReactContext extends ContextWrapper {
    private List<NativeModule> mNativeModules;
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Takes the module list itself; React Native's version takes a CatalystInstance holding the
     * modules.
     */
    public void initializeWithInstance(List<NativeModule> nativeModules) {
        mNativeModules = nativeModules;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(),
                new Class<?>[] {jsInterface}, (proxy, method, args) -> {
                    Log.i("ReactNativeJS", method.getName() + " " + TextUtils.join(" ", args));
                    return null;
                }));
    }
}
