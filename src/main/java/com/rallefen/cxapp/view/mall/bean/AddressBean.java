/*
 * Holds a result for one address: error and errorMsg at the top, and data.address_info with a
 * name, mobile, three region names and a street address. Nothing in the class assigns the fields,
 * so each getter returns null, or 0 for error, unless they are filled from outside.
 */
package com.rallefen.cxapp.view.mall.bean;

public class AddressBean {
    private AddressBean.DataBean data;
    /**
     * An int here, unlike the String error of ActivityGoodsBean, so the two are checked
     * differently.
     */
    private int error;
    private String errorMsg;

    public AddressBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private AddressBean.DataBean.Address_infoBean address_info;

        public AddressBean.DataBean.Address_infoBean getAddress_info() {
            return address_info;
        }

        /**
         * Has the same fields as the first seven of AddressInfoBean but is a separate class and
         * not Serializable, so one cannot stand in for the other.
         */
        public static class Address_infoBean {
            private String id;
            private String name;
            private String mobile;
            private String provinceName;
            private String cityName;
            private String countyName;
            private String address;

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
        }
    }
}
