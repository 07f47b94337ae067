// Stand-in for MPAndroidChart's BarData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.*;

public class BarData extends ArrayList<IBarDataSet> {
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * Ignored here, as is setBarWidth; the library applies both.
     */
    public void setDrawValues(boolean enabled) {
    }

    public void setBarWidth(float width) {
    }
}
