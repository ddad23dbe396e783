package com.kf.universal.base.facade.callback;

import android.content.Context;

import java.util.HashMap;

/**
 * Host callback that returns the parameters to be signed and, separately, the token that PayFacade
 * merges in.
 */
public interface ParamsProvider {
    /**
     * 返回需要验签的全部参数，不包含token字段
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * 获取token
     */
    String getToken(Context context);
}
