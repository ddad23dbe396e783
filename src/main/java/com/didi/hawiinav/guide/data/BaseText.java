/*
 * Holds a name, a text, a distance and a code, and moves them through a binary stream in that
 * fixed order: the strings go through StreamSerializable's string helpers and the two numbers as
 * 4-byte ints. Strings start empty and the numbers start at zero. Subclasses such as RouteGuide
 * call these methods first and then append their own fields, so the order here is also the start
 * of their streams.
 */
package com.didi.hawiinav.guide.data;

import com.didi.hawiinav.common.serialize.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 父类文本类
 *
 */
public class BaseText implements StreamSerializable {

    public String name = "";
    protected String text = "";
    protected int distance;
    protected int code;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void readFrom(DataInputStream input) throws Exception {
        // Must mirror writeTo field for field, because a mismatch shifts every later read,
        // including a subclass's.
        name = StreamSerializable.readString(input);
        text = StreamSerializable.readString(input);
        distance = input.readInt();
        code = input.readInt();
    }

    @Override
    public void writeTo(DataOutputStream output) throws Exception {
        StreamSerializable.writeString(output, name);
        StreamSerializable.writeString(output, text);
        output.writeInt(distance);
        output.writeInt(code);
    }
}
