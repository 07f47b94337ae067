// Stand-in for SmartRefreshLayout 1.x, on the support SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.function.Consumer;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(BezierRadarHeader header) {
    }

    public void setRefreshFooter(BallPulseFooter footer) {
    }

    public void setOnRefreshListener(Consumer<SmartRefreshLayout> listener) {
        setOnRefreshListener(() -> listener.accept(this));
    }

    public void finishRefresh(int delayed) {
        finishRefresh(delayed, true);
    }

    /**
     * success is ignored here; the library shows a failed state when it is false.
     */
    public void finishRefresh(int delayed, boolean success) {
        postDelayed(() -> setRefreshing(false), delayed);
    }
}
