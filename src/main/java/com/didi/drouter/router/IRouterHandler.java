package com.didi.drouter.router;

/**
 * Handles a router link.
 */
public interface IRouterHandler {

    void handle(Request request, Result result);
}
