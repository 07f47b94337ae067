// Stand-in for MPAndroidChart's BarChart: draws nothing; a tap selects the bar under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private BarData data;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call gives a new Component that ignores setEnabled, so these settings do nothing here,
     * unlike the library.
     */
    public Component getDescription() {
        return new Component();
    }

    public Component getAxisLeft() {
        return new Component();
    }

    public Component getAxisRight() {
        return new Component();
    }

    public Component getLegend() {
        return new Component();
    }

    public XAxis getXAxis() {
        return new XAxis();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis) {
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            IBarDataSet set = data.get(0);
            // This throws when no listener is set; the library checks for one.
            listener.onValueSelected(set.get(Math.min((int) (event.getX() * set.size() / getWidth()), set.size() - 1)), new Highlight());
        }
        return true;
    }

    public static class Component {
        public void setEnabled(boolean enabled) {
        }
    }
}
