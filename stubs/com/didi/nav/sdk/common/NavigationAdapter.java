// Stand-in for the navigation engine's adapter that order cards are shown over.
package com.didi.nav.sdk.common;

/**
 * Stand-in for the navigation engine's adapter that order cards are shown over; the cards here
 * only keep it.
 */
public class NavigationAdapter {
}
