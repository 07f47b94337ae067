/*
 * Shows msg as a short toast; like any toast, it needs a thread that has a looper, usually the
 * main one.
 */
package com.lorbelor.exam.util;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
