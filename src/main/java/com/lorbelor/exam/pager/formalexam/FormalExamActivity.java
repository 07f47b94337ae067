/*
 * An activity with no layout or logic of its own, opened by a day-exam shortcut.
 */
package com.lorbelor.exam.pager.formalexam;

import android.app.Activity;

public class FormalExamActivity extends Activity {
}
