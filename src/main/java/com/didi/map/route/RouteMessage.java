/*
 * Plain carrier of a title, text, millisecond time and extra string.
 */
package com.didi.map.route;

public class RouteMessage {
    public String title;

    public String text;

    public long timeMillis;

    public String extra;
}
