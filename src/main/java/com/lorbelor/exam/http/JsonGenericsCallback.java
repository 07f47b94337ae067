/*
 * Turns OkHttp's background-thread callback into two abstract callbacks that run on the main
 * thread. A successful body is parsed by fastjson into the subclass's type argument T, and
 * transport failures, non-2xx codes and parse errors all go to onError. The id passed is always 0.
 */
package com.lorbelor.exam.http;

import android.os.*;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.*;

public abstract class JsonGenericsCallback<T> implements Callback {
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    @Override
    public void onFailure(Call call, IOException e) {
        main.post(() -> onError(call, e, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is read before the status check so that an error message holds both the
            // code and the body, e.g. "500 " followed by the body.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + body);
            }
            // T is read from the generic superclass, so the subclass must name a concrete type,
            // e.g. new JsonGenericsCallback<List<Papers>>(){}.
            T data = JSON.parseObject(body, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            main.post(() -> onResponse(data, 0));
        } catch (Exception e) {
            main.post(() -> onError(call, e, 0));
        }
    }
}
