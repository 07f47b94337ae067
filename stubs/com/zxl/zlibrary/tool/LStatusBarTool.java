// Stand-in for com.zxl.zlibrary's LStatusBarTool: no status bar here.
package com.zxl.zlibrary.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class LStatusBarTool {
    public static void immersive(Activity activity) {
    }

    public static void setPaddingSmart(Context context, View view) {
    }
}
