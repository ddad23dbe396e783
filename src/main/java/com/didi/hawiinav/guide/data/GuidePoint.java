/*
 * Serializes a point's key, label and type in that order, and readFrom reads them back exactly as
 * writeTo wrote them; RouteGuide keeps lists of these points and writes each one that is present
 * through writeTo.
 */
package com.didi.hawiinav.guide.data;

import com.didi.hawiinav.common.serialize.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GuidePoint extends BasePoint
        implements StreamSerializable {


    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public String label;

    /**
     * Starts at 0, a value that none of the TYPE_ constants (1 to 4) uses.
     */
    public int type = 0;

    @Override
    public void readFrom(DataInputStream input) throws Exception {
        key = StreamSerializable.readString(input);
        label = StreamSerializable.readString(input);
        type = input.readInt();
    }

    @Override
    public void writeTo(DataOutputStream output) throws Exception {
        StreamSerializable.writeString(output, key);
        StreamSerializable.writeString(output, label);
        output.writeInt(type);
    }
}
