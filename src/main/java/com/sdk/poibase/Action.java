/*
 * Defines a single operation with no arguments and no result, which callers run through execute.
 */
package com.sdk.poibase;

public interface Action {
    void execute();
}
