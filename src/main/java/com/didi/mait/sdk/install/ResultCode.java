/*
 * Shared integer result codes: 0 for success, -1 unknown, -100 to -102 general failures, and -120
 * to -126 for cancellation, timeout, network, I/O, space, permission and checksum failures.
 */
package com.didi.mait.sdk.install;

public @interface ResultCode {
    int CODE_OK = 0;
    int CODE_UNKNOWN = -1;
    int CODE_ERROR = -100;
    int CODE_PARSE_FAILED = -101;
    int CODE_NOT_FOUND = -102;

    int CODE_CANCELLED = -120;
    int CODE_TIMEOUT = -121;
    int CODE_NETWORK_ERROR = -122;

    int CODE_IO_ERROR = -123;
    int CODE_NO_SPACE = -124;
    int CODE_PERMISSION_DENIED = -125;
    int CODE_CHECKSUM_FAILED = -126;
}
