// Stand-in for MPAndroidChart's BarDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.*;

public class BarDataSet extends ArrayList<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries);
    }

    /**
     * The colour is ignored here, as is the label, unlike the library.
     */
    public void setColor(int color) {
    }
}
