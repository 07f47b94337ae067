/*
 * Base for fragments: each instance copies App.pdc when constructed, so App.onCreate must have run
 * first, and it tags its requests with its own class name.
 */
package com.lorbelor.exam.pager.base;

import android.support.v4.app.Fragment;

import com.lorbelor.exam.App;
import com.lorbelor.exam.http.ProjectDataController;

public class LFragment extends Fragment {
    protected final String HTTP_TASK_TAG = getClass().getName();
    protected ProjectDataController pdc = App.pdc;
}
