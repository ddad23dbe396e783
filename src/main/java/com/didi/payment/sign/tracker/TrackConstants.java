/*
 * Holds the string constants for analytics reporting: EventNames are passed to OmegaSDK.trackEvent
 * as event identifiers, and Keys are parameter names in an event's map. SignTracker.track puts
 * PASSENGER_ID and CITY_ID into every event it sends, taking them from the base params' "uid" and
 * "city_id". trackBindError picks WECHAT_BIND_ERROR or ALIPAY_BIND_ERROR from a pay-way code.
 */
package com.didi.payment.sign.tracker;

/**
 * 描述: 统计常量
 */
public class TrackConstants {

    /**
     * 统计事件的key
     */
    public static class EventNames {

        /**
         * Each value is sent verbatim as the event name, so editing a string changes what
         * reporting receives, not just the Java identifier.
         */
        public static final String PAYMENT_GUIDE_CK = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String PAYMENT_INSURED_CK = "tone_p_x_wallet_payment_payment_insured_ck";
        /**
         * Names ending in _ck mark click events and _sw display events, as the Chinese comments
         * below pair them (点击 click, 展示 display).
         */
        public static final String AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";
        public static final String AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";

        public static final String AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";

        // 微信绑定失败
        public static final String WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        // 支付宝绑定失败
        public static final String ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        // QQ绑定失败
        public static final String QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        // 网银绑定失败
        public static final String NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";

        // 旅游卡switch
        public static final String TRAVELCARD_SW = "tone_p_x_wallet_payment_travelcard_sw";
        // 旅游卡点击
        public static final String TRAVELCARD_CK = "tone_p_x_wallet_payment_travelcard_ck";
        // 惠返利switch
        public static final String TEHUIFANLI_SW = "tone_p_x_wallet_payment_tehuifanli_sw";
        // 惠返利switch点击
        public static final String TEHUIFANLI_CK = "tone_p_x_wallet_payment_tehuifanli_ck";

        // 19绑定失败
        public static final String PAY19_BIND_ERROR = "tong_p_x_19pay__bind_error";

        // 管理渠道展示
        public static final String SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";
        // 管理渠道点击
        public static final String SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";
        /**
         * A sign channel's close click, then the cancel and confirm clicks of the close popup.
         */
        public static final String SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";
    }


    /**
     * 统计事件变量名
     */
    public static class Keys {

        // 乘客ID
        public static final String PASSENGER_ID = "passenger_id";
        // 城市ID
        public static final String CITY_ID = "city_id";
        // 渠道ID
        public static final String CHANNEL_ID = "channel_id";
        /**
         * SignTracker does not fill these keys, so callers must put them into the event map
         * themselves.
         */
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String BT_TXT = "bt_txt";

    }

}
