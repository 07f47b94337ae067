// Stand-in for Android-PickerView's OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final OptionsPickerView view;

    public OptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        view = new OptionsPickerView(context, listener);
    }

    /**
     * Every build returns the one view made in the constructor; the library builds a new view on
     * each call.
     */
    public OptionsPickerView build() {
        return view;
    }
}
