// Stand-in for com.zxl.zxlapplibrary's LogUtils.
package com.zxl.zxlapplibrary.util;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
