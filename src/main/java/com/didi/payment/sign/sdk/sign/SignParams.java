/*
 * An empty class that holds no fields and defines no methods.
 */
package com.didi.payment.sign.sdk.sign;

public class SignParams {
}
