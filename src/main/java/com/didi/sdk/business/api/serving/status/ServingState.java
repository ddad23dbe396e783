package com.didi.sdk.business.api.serving.status;

/**
 * STATE_IDLE is 0, the same as an unset int.
 */
public interface ServingState {

    /**
     * State idle.
     */
    int STATE_IDLE = 0;

    /**
     * State active.
     */
    int STATE_ACTIVE = 1;

    /**
     * State done.
     */
    int STATE_DONE = 2;
}
