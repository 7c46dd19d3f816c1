// Stand-in for the Appodeal ad service: an empty frame where its MREC banner would show.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MrecView extends FrameLayout {
    public MrecView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
