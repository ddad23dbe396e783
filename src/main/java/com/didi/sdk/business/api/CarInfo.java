package com.didi.sdk.business.api;

/**
 * The driver's car. The model has no other home and is held here (null until set).
 */
public final class CarInfo {

    private static final CarInfo INSTANCE = new CarInfo();

    private volatile String model;

    private CarInfo() {
    }

    public static CarInfo instance() {
        return INSTANCE;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
