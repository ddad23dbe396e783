/*
 * Contract for objects stored as a sequence of DataStream fields, with helpers for strings that
 * may be null.
 */
package com.didi.hawiinav.common.serialize;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 流式序列化：readFrom 按 writeTo 写入的顺序读回
 */
public interface StreamSerializable {

    void readFrom(DataInputStream input) throws Exception;

    void writeTo(DataOutputStream output) throws Exception;

    /**
     * Writes a string that may be null.
     */
    static void writeString(DataOutputStream output, String value) throws Exception {
        // A leading boolean marks null, so null and the empty string stay distinct in the stream.
        output.writeBoolean(value != null);
        if (value != null) {
            output.writeUTF(value);
        }
    }

    static String readString(DataInputStream input) throws Exception {
        return input.readBoolean() ? input.readUTF() : null;
    }
}
