/*
 * An activity with no content of its own, opened by a shortcut on the day-exam screen.
 */
package com.lorbelor.exam.pager.dayexam;

import android.app.Activity;

public class CollectActivity extends Activity {
}
