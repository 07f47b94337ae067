// Stand-in for com.zxl.zlibrary's LogTool.
package com.zxl.zlibrary.tool;

import android.util.Log;

public class LogTool {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
