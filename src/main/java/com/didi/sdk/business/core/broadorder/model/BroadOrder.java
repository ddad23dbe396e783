/*
 * Plain data for one broadcast order, filled through public fields. getReportInfo builds a new map
 * on each call, holding the order id and the speed flag.
 */
package com.didi.sdk.business.core.broadorder.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 播单订单：倒计时、确认播报文案和订单号
 */
public class BroadOrder {
    /** 倒计时秒数，<= 0 时使用默认值 */
    public int mTWait;
    /** 倒计时描述 */
    public String mTWaitDesc;
    /** 确认时播报的文案 */
    public String mConfirmPlayTxt;
    /** 是否极速单 */
    public boolean mIsSpeedOrder;
    /** 倒计时结束时是否直接确认 */
    public boolean mAutoConfirm;
    public String mOid;
    public String mFrom;
    public String mTo;

    public String getOid() {
        return mOid;
    }

    /** 上报用的订单信息 */
    public Map<String, Object> getReportInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("oid", mOid);
        // The flag is reported as a number: a speed order gives is_speed_order=1 and any other
        // order gives 0.
        info.put("is_speed_order", mIsSpeedOrder ? 1 : 0);
        return info;
    }
}
