/*
 * Holds one shared integer constant, DEFAULT_CODE, fixed at zero.
 */
package com.sdk.address.address.constants;

public class AddressConstants {
    public static final int DEFAULT_CODE = 0;
}
