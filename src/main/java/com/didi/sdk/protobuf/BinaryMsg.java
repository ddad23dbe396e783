/*
 * A Wire protobuf message carries an int32 type at tag 1 and a bytes payload at tag 2. ADAPTER
 * encodes and decodes it, and Builder rebuilds it with its unknown fields carried along.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * A raw message for the push channel: its type and its bytes.
 */
public final class BinaryMsg extends Message<BinaryMsg, BinaryMsg.Builder> {
    /**
     * Built from this class's WireField annotations, so the tags and adapters declared below
     * define the wire format.
     */
    public static final ProtoAdapter<BinaryMsg> ADAPTER = ProtoAdapter.newMessageAdapter(BinaryMsg.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer type;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString payload;

    /**
     * Either field may be null; unknownFields holds bytes for tags this class does not declare, so
     * they survive re-encoding.
     */
    public BinaryMsg(Integer type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.payload = payload;
        // Copying the unknown fields keeps unrecognized tags when a message is rebuilt and encoded
        // again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<BinaryMsg, Builder> {
        public Integer type;
        public ByteString payload;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            // Unset type or payload stay null in the built message.
            return new BinaryMsg(type, payload, buildUnknownFields());
        }
    }
}
