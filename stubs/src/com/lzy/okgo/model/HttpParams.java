// Stand-in for OkGo 2.x (com.lzy.okgo): form parameters of a request, sent url-encoded or as multipart.
package com.lzy.okgo.model;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This class holds only text fields. File parts stay in PostRequest and are handed to toBody,
 * whereas the library's HttpParams stores file parameters itself.
 */
public class HttpParams {
    private final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (isReplace.length == 0 || isReplace[0]) params.remove(key);
        if (value == null) return;
        List<String> values = params.get(key);
        if (values == null) params.put(key, values = new ArrayList<>());
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(HttpParams other) {
        for (Map.Entry<String, List<String>> e : other.params.entrySet()) {
            params.remove(e.getKey());
            params.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /** The body: url-encoded form, or multipart/form-data when there are files. */
    public RequestBody toBody(Map<String, File> files) {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet())
                for (String v : e.getValue()) form.add(e.getKey(), v);
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.entrySet())
            for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
        for (Map.Entry<String, File> e : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multi.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(mediaType, e.getValue()));
        }
        return multi.build();
    }
}
