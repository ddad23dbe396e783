/*
 * Mutable holder that pairs a resource name with its raw bytes for Callback.onLoad. The no-arg
 * constructor leaves both fields null, and the byte array is stored and returned as is, without
 * copying.
 */
package com.didi.payment.base.loader;

/**
 * 荷载体
 */
public class Payload {

    private String name;
    private byte[] data;

    public Payload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public Payload() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
