// Stand-in for the card-wallet (TSM) service's default-implementation holder (an outside SDK):
// the default is the one value held in ActivityCallbackProxy.defaultImpl.
package com.unionpay.tsmservice.mi;

final class ActivityCallbackDefaults {
    static ITsmActivityCallback getDefaultImpl() {
        return ActivityCallbackProxy.defaultImpl;
    }
}
