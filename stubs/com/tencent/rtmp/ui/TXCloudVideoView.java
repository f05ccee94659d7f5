// Stand-in for the LiteAV SDK's TXCloudVideoView (see README).
// A FrameLayout holding the SurfaceView that a player renders into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView mSurfaceView;

    public TXCloudVideoView(Context context) {
        super(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView);
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void onDestroy() {
        removeView(mSurfaceView);
    }
}
