// Stand-in for com.zxl.zlibrary's LTitleBarView: just its right text.
package com.zxl.zlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LTitleBarView extends TextView {
    public LTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightText(String text) {
        setText(text);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
