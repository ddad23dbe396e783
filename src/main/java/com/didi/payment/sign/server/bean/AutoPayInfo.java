/*
 * Has no fields or methods, so instances carry no data.
 */
package com.didi.payment.sign.server.bean;

public class AutoPayInfo {
}
