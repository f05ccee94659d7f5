/*
 * Hosts the React Native app named "train", showing a splash screen before the activity's normal
 * creation runs.
 */
package com.lansatia.train;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected String getMainComponentName() {
        // Must match the component name registered on the JS side.
        return "train";
    }
}
