// Stand-in for com.zxl.zlibrary's LActivityTool; holds the app's context.
package com.zxl.zlibrary.tool;

import android.content.*;

public class LActivityTool {
    static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void startActivity(Class<?> cls) {
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
