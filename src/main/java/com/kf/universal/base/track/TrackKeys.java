/*
 * Holds the string constants used in analytics reporting: ParamKeys names the parameters attached
 * to events, and SwitchKeys names the events themselves. Tracker reads five ParamKeys
 * (BUSINESS_ID, ORDER_ID, ORDER_STATUS, CARLEVEL, SOURCE) to stamp order context onto each event
 * when pay params are held. The other keys are left for callers to put into their own maps.
 */
package com.kf.universal.base.track;

/**
 * Only static nested classes of constants, so nothing here needs an instance.
 */
public class TrackKeys {
    // 页面埋点公共参数key
    public static class ParamKeys {
        /**
         * Tracker overwrites this key and the other four it uses whenever pay params are held, so
         * a caller's own value for them does not survive.
         */
        public static final String ORDER_ID = "order_id";
        public static final String PAY_MODEL = "pay_model";
        public static final String SKU_TYPE = "sku_type";
        public static final String TITLE = "title";
        public static final String SOURCE = "source";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String TYPE = "type";
        public static final String BUSINESS_ID = "business_id";
        public static final String BILL_STATUS = "bill_status";
        public static final String ORDER_STATUS = "order_status";
        public static final String SCENE = "scene";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String PAY_TYPE = "pay_type";
        public static final String DETAIL_ID = "detail_id";
        public static final String REALNAME_NAME = "realname_name";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String SKU_ID = "sku_id";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        /**
         * Plain status key, kept separate from the bill, order, authorization, realname and
         * cash-show status keys beside it.
         */
        public static final String STATUS = "status";
        public static final String CONTRACT_NAME = "contract_name";
        /**
         * The value is lowercase with no underscore, unlike the other snake_case keys, and that
         * exact string is what gets reported.
         */
        public static final String CARLEVEL = "carlevel";
    }

    // 埋点事件名
    public static class SwitchKeys {
        /**
         * When passed to Tracker, values go out verbatim as the event id and keep mixed case such
         * as prePay and payWay. Editing a value changes the reported event, while renaming the
         * constant does not.
         */
        public static final String KF_BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";
        /**
         * This is the only name here without an _sw or _ck suffix.
         */
        public static final String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
        public static final String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";
        public static final String KF_PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
        public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String KF_PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";
        /**
         * Four names here start with fin_pay_xzyf_cashier instead of kf_, so a filter on the kf_
         * prefix would miss them.
         */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String KF_PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";
        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String KF_BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String KF_BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String KF_BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";
        public static final String KF_PAY_BILL_SW = "kf_pay_bill_sw";
        public static final String KF_PAY_PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        public static final String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String KF_BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        public static final String KF_BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String KF_BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String KF_PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";
        public static final String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String KF_PAY_PAY_IT_CK = "kf_pay_payIt_ck";
        public static final String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        public static final String KF_PAY_PAY_WAY_CK = "kf_pay_payWay_ck";
        public static final String KF_BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
    }
}
