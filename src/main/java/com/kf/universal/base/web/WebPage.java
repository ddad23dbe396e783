package com.kf.universal.base.web;

/**
 * The pay web page handed to WebReadyCallback.onWebReady.
 */
public class WebPage {
}
