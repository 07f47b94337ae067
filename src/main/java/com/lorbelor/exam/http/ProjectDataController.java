/*
 * Sends each API call as a GET on one OkHttpClient. The path and query are appended to the server
 * address, the request carries the caller's tag, and the enqueued callback gets the parsed reply
 * on the main thread.
 */
package com.lorbelor.exam.http;

import com.lorbelor.exam.model.*;

import java.util.List;

import okhttp3.*;

public class ProjectDataController {
    public final OkHttpClient client = new OkHttpClient();
    public final User currentUser;
    private final String server;

    public ProjectDataController(String server, User currentUser) {
        this.server = server;
        this.currentUser = currentUser;
    }

    /**
     * begTime and endTime join the query only when non-null, and no value is encoded, e.g. userId
     * 1, page 1 and rows 10 give dayEaxm?userId=1&page=1&rows=10.
     */
    public void dayEaxm(Object tag, String userId, String page, String rows, String begTime, String endTime, JsonGenericsCallback<List<DayEaxmInfo>> callback) {
        get(tag, "dayEaxm?userId=" + userId + "&page=" + page + "&rows=" + rows
                + (begTime == null ? "" : "&begTime=" + begTime) + (endTime == null ? "" : "&endTime=" + endTime), callback);
    }

    public void papersList(Object tag, JsonGenericsCallback<List<Papers>> callback) {
        get(tag, "papersList", callback);
    }

    public void papersStatictis(Object tag, String testId, String month, JsonGenericsCallback<List<Integer>> callback) {
        get(tag, "papersStatictis?testId=" + testId + "&month=" + month, callback);
    }

    public void statistics(Object tag, String month, JsonGenericsCallback<Statistics> callback) {
        get(tag, "statistics?userId=" + currentUser.userId + "&month=" + month, callback);
    }

    /**
     * The address is joined to the path as it stands, so it must end with the separator that the
     * path needs.
     */
    private void get(Object tag, String call, JsonGenericsCallback<?> callback) {
        client.newCall(new Request.Builder().url(server + call).tag(tag).build()).enqueue(callback);
    }
}
