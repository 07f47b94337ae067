/*
 * The day-exam detail screen with the score appended to its title, e.g. title "2x" with score 70
 * gives "2x 70分".
 */
package com.lorbelor.exam.pager.result;

import com.lorbelor.exam.model.DayEaxmInfo;
import com.lorbelor.exam.pager.dayexam.DayExamDetailActivity;

public class ResultActivity extends DayExamDetailActivity {
    @Override
    protected String show(DayEaxmInfo d) {
        return d.title + " " + d.testScore + "分";
    }
}
