package com.didi.drouter.router;

import android.net.Uri;

/**
 * A router link; its query parameters are the request's values.
 */
public class Request {

    private final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    /** The link's query parameter, or null when the link has none of that name. */
    public String getString(String key) {
        return uri.getQueryParameter(key);
    }
}
