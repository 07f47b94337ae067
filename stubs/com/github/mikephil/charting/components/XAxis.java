// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

/**
 * Every setter here ignores its argument, unlike the library's axis.
 */
public class XAxis {
    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public enum XAxisPosition {
        BOTTOM
    }

    public interface ValueFormatter {
        String getFormattedValue(float value, XAxis axis);
    }
}
