// Stand-in for Android-PickerView's OptionsPickerView: a list dialog of the items.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        String[] names = items.stream().map(String::valueOf).toArray(String[]::new);
        // Options two and three are always 0 and the view is null here, unlike the library.
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null)).show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
