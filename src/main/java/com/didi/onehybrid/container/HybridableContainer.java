package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * A web container (the page hosting the JS bridge); its modules act on its activity.
 */
public interface HybridableContainer {
    Activity getActivity();
}
