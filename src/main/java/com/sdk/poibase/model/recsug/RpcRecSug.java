package com.sdk.poibase.model.recsug;

/**
 * 推荐/sug 结果
 */
public class RpcRecSug {
}
