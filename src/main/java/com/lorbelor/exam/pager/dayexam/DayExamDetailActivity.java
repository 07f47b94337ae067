/*
 * Titles the screen with show applied to the DayEaxmInfo in the "data" extra; here show gives the
 * title, and ResultActivity overrides it to add the score.
 */
package com.lorbelor.exam.pager.dayexam;

import android.app.Activity;
import android.os.Bundle;

import com.lorbelor.exam.model.DayEaxmInfo;

public class DayExamDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(show((DayEaxmInfo) getIntent().getSerializableExtra("data")));
    }

    protected String show(DayEaxmInfo d) {
        return d.title;
    }
}
