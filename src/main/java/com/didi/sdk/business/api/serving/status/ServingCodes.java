/*
 * Integer codes named after their own values; the set skips values such as 3, 6 and 9.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingCodes {

    int CODE_ONE = 1;

    int CODE_TWO = 2;

    int CODE_FOUR = 4;

    int CODE_FIVE = 5;

    int CODE_SEVEN = 7;

    int CODE_EIGHT = 8;

    int CODE_2011 = 2011;

    int CODE_ELEVEN = 11;

    int CODE_TWELVE = 12;
}
