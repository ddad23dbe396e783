package com.sdk.poibase.model;

/**
 * 服务端返回结果的公共部分，errno 为 0 表示成功
 */
public class HttpResultBase {
    public int errno;
}
