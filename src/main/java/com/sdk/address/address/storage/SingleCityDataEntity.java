/*
 * Plain bean for one stored city's data: row id, city number, city name, and the data held as a
 * single string.
 */
package com.sdk.address.address.storage;

/**
 * 本地存储的单个城市数据
 */
public class SingleCityDataEntity {
    /**
     * A boxed Long, so it can be null, unlike cityId, which defaults to 0 when never set.
     */
    private Long id;
    private int cityId;
    private String cityName;
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
