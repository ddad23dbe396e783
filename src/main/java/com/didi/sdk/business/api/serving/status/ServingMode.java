/*
 * Three mode constants: off is 0, on is 1 and automatic is 2.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingMode {

    int MODE_OFF = 0;

    int MODE_ON = 1;

    int MODE_AUTO = 2;
}
