// Stand-in for SmartRefreshLayout's BallPulseFooter.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter {
    public BallPulseFooter(Context context) {
    }

    /**
     * The style is ignored here, unlike the library.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
