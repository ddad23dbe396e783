package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which app a map or route request comes from.
 */
public enum SourceType implements WireEnum {
    SourceTypeHonghu(1);

    public static final ProtoAdapter<SourceType> ADAPTER = ProtoAdapter.newEnumAdapter(SourceType.class);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value this enum does not hold.
     */
    public static SourceType fromValue(int value) {
        for (SourceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
