// Stand-in for OkGo 2.x (com.lzy.okgo): a POST request being built and then run through OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class PostRequest {
    private final String url;
    private final HttpParams params = new HttpParams();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public PostRequest params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public void execute(StringCallback callback) {
        OkGo.enqueue(new Request.Builder().url(url).post(params.toBody(files)).build(), callback);
    }
}
