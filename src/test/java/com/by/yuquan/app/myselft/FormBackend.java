/*
 * A MockWebServer dispatcher that records every request and answers by exact path. It does not
 * look up a "path page=N" key. Unknown paths get a code "404" JSON body. The constructor first
 * waits until the start-up code has set Url to the manifest's address, then points it at this
 * server. form, forms and count read the recorded requests. forms parses bodies only when asked.
 */
package com.by.yuquan.app.myselft;

import com.by.yuquan.base.Url;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * MockWebServer answering each path with the JSON the test gives; Url.BASEURL points at it.
 */
class FormBackend extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    final Map<String, String> answers = new HashMap<>();
    /**
     * A copy-on-write list because dispatch adds on the server's thread while the test reads it.
     */
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    FormBackend() throws Exception {
        server.setDispatcher(this);
        server.start();
        // AppApplication's start-up thread sets the manifest's address first.
        Backend.waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
        // Set only after the wait, so the start-up thread cannot overwrite it afterwards.
        Url.getInstance().BASEURL = "http://" + server.getHostName() + ":" + server.getPort();
    }

    FormBackend answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String answer = answers.get(request.getPath());
        // An unknown path still gets MockResponse's default status, with the code "404" carried
        // only in the JSON.
        return new MockResponse().setBody(answer == null ? "{\"code\":\"404\",\"msg\":\"not found\"}" : answer);
    }

    /** The form fields of the latest request to path, waiting for it. */
    Map<String, String> form(String path) throws Exception {
        // Waits up to Backend.waitFor's limit for at least one request to the path, then returns
        // the most recent form.
        Backend.waitFor(() -> count(path) > 0);
        List<Map<String, String>> forms = forms(path);
        return forms.get(forms.size() - 1);
    }

    /** The form fields of each request to path. */
    List<Map<String, String>> forms(String path) throws Exception {
        List<Map<String, String>> forms = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (!r.getPath().equals(path)) continue;
            Map<String, String> form = new HashMap<>();
            // The body is cloned so reading it leaves the recorded buffer intact for later calls.
            // Pairs split at the first "=": "a=b=c" gives a → "b=c", a bare "flag" gives flag →
            // "", and an empty body gives "" → "".
            for (String pair : r.getBody().clone().readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            forms.add(form);
        }
        return forms;
    }

    long count(String path) {
        // Counts requests to the exact path, query string included.
        return requests.stream().filter(r -> r.getPath().equals(path)).count();
    }

    void close() throws Exception {
        server.shutdown();
    }
}
