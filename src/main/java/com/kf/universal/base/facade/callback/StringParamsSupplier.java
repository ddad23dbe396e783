package com.kf.universal.base.facade.callback;

import java.util.HashMap;

/**
 * Callback returning extra string key-value parameters, registered through
 * PayFacade.addExtraParams.
 */
public interface StringParamsSupplier {
    HashMap<String, String> getExtraParams();
}
