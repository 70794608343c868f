/*
 * Holds one address, all as Strings, and is Serializable, so a whole instance can be written and
 * read back by Java serialization. Besides the seven fields it shares with
 * AddressBean.DataBean.Address_infoBean, it carries postalCode, nationalCode, detailInfo, userName
 * and telNumber.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.io.Serializable;

public class AddressInfoBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    private String postalCode;
    private String nationalCode;
    private String detailInfo;
    private String userName;
    private String telNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    /**
     * detailInfo is the one field with both a getter and a setter; userName and telNumber have
     * setters only.
     */
    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }
}
