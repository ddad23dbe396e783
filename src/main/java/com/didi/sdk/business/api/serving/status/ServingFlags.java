/*
 * Integer flag constants named after their values, including one negative value.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingFlags {

    int FLAG_2011 = 2011;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_1025 = 1025;

    int FLAG_NEG_2 = -2;
}
