/*
 * On launch, hands this application to LActivityTool and builds the static pdc, which each
 * LFragment copies when constructed, from the server address and user id resources.
 */
package com.lorbelor.exam;

import android.app.Application;

import com.lorbelor.exam.http.ProjectDataController;
import com.lorbelor.exam.model.User;
import com.zxl.zlibrary.tool.LActivityTool;

public class App extends Application {
    public static ProjectDataController pdc;

    @Override
    public void onCreate() {
        super.onCreate();
        LActivityTool.init(this);
        User user = new User();
        user.userId = getString(R.string.user_id);
        pdc = new ProjectDataController(getString(R.string.server_url), user);
    }
}
