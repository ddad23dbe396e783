// Stand-in for the map/suggest SDK's driver-info bean (an outside SDK): the fields MapInitHelper fills.
package com.didi.map.sug.business.data;

public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public String bizType;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public int roadDestDist;
    public String accKey;
    public int productId;
    public String caseId;
    public int textCursorColor;

    @Override
    public String toString() {
        return "SugDriverInfo{token=" + token + ", driverId=" + driverId + ", phone=" + driverPhoneNum
                + ", ticket=" + ticket + ", city=" + cityName + ", bizType=" + bizType
                + ", accessKeyId=" + accessKeyId + ", companyId=" + companyId + ", channel=" + appMarketChannel
                + ", roadDestDist=" + roadDestDist + ", accKey=" + accKey + ", productId=" + productId
                + ", caseId=" + caseId + ", textCursorColor=" + textCursorColor + "}";
    }
}
