package com.didi.drouter.router;

/**
 * The answer to a router request; a handler that has nothing to return leaves it as it is.
 */
public class Result {
}
