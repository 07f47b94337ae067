// Stand-in for com.zxl.zlibrary's LToast: plain toasts.
package com.zxl.zlibrary.tool;

import android.widget.Toast;

public class LToast {
    public static void success(String msg) {
        Toast.makeText(LActivityTool.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void error(String msg) {
        Toast.makeText(LActivityTool.context, msg, Toast.LENGTH_LONG).show();
    }
}
