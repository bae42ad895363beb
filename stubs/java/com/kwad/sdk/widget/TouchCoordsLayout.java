// Stand-in for the ad SDK's root frame of a reward page, which keeps where the last touch went down and up.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchCoordsLayout extends FrameLayout {
    private final float[] coords = new float[4];

    public TouchCoordsLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int i = ev.getActionMasked() == MotionEvent.ACTION_DOWN ? 0 : ev.getActionMasked() == MotionEvent.ACTION_UP ? 2 : -1;
        if (i >= 0) {
            coords[i] = ev.getX();
            coords[i + 1] = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Down x, y and up x, y of the last touch. */
    public float[] getTouchCoords() {
        return coords.clone();
    }
}
