package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * The pay server's envelope: errno 0 means success, data holds the body.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
