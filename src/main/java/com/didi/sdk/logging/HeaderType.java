package com.didi.sdk.logging;

/**
 * What a logger puts at the head of each line: nothing, or the tag.
 */
public enum HeaderType {
    NONE,
    TAG
}
