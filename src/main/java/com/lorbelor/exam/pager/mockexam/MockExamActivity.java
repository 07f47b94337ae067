/*
 * An activity with no layout or logic of its own, opened by a day-exam shortcut.
 */
package com.lorbelor.exam.pager.mockexam;

import android.app.Activity;

public class MockExamActivity extends Activity {
}
