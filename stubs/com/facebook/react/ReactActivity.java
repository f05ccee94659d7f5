// Stand-in for React Native's ReactActivity (see README).
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public abstract class ReactActivity extends Activity {
    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty layout here; React Native's ReactActivity shows a ReactRootView instead.
        setContentView(new FrameLayout(this));
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                .onHostResume(this);
        Log.i("ReactNative", "Running \"" + getMainComponentName() + "\"");
    }
}
