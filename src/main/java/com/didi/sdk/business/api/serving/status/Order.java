/*
 * Groups string constants used as parameter keys and action names for order events. The nested
 * interfaces declare no methods, and every field is implicitly public, static and final.
 */
package com.didi.sdk.business.api.serving.status;

public interface Order {

    interface OrderKeys {
        /**
         * Keys for order parameters, such as the order id, pay status, travel id and passenger id.
         */
        interface Params {
            String O_STATE = "o_state";
            String PARAMS_OID = "params_oid";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_DATA = "params_data";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String IM_PRODUCT_ID = "im_product_id";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            /**
             * Camel case, unlike the snake-case keys above, so lookups must use this exact
             * spelling.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }

        interface OrderActions {
            //订单状态变化
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            /**
             * Upper case and without the action_order_ prefix used by the other actions, so it
             * must be matched exactly as written.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_STATUS_ERROR = "action_order_status_error";  //订单状态错误
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";  //订单完成
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";   //司机取消订单
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }

}
