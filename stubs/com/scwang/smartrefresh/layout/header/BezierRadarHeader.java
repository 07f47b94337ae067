// Stand-in for SmartRefreshLayout's BezierRadarHeader.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class BezierRadarHeader {
    public BezierRadarHeader(Context context) {
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        return this;
    }

    /**
     * This setter and the others ignore their values here, unlike the library.
     */
    public BezierRadarHeader setPrimaryColorId(int colorId) {
        return this;
    }

    public BezierRadarHeader setAccentColorId(int colorId) {
        return this;
    }
}
