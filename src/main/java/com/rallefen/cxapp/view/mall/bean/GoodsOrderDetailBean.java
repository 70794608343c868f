/*
 * Holds the result for one order. data.address_info has a name, mobile, region names and address.
 * data.order_info has status, time, order_sn, remark, money totals, total_number and a detail list
 * of OrderDetailBean rows. data.favourable_list holds discount lines. error is an int, every other
 * value is a String, and list getters return the held lists themselves.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsOrderDetailBean {
    private int error;
    private String errorMsg;
    private GoodsOrderDetailBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsOrderDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Inside GoodsOrderDetailBean the simple name AddressInfoBean means this nested class. It
         * shadows the Serializable top-level AddressInfoBean of the same package, and unlike that
         * class it has no id and is not Serializable.
         */
        private GoodsOrderDetailBean.DataBean.AddressInfoBean address_info;
        private GoodsOrderDetailBean.DataBean.OrderInfoBean order_info;
        private List<GoodsOrderDetailBean.DataBean.FavourableListBean> favourable_list;

        public GoodsOrderDetailBean.DataBean.AddressInfoBean getAddress_info() {
            return address_info;
        }

        public GoodsOrderDetailBean.DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<GoodsOrderDetailBean.DataBean.FavourableListBean> getFavourable_list() {
            return favourable_list;
        }

        public static class AddressInfoBean {
            private String name;
            private String mobile;
            private String provinceName;
            private String cityName;
            private String countyName;
            private String address;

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

        /**
         * One discount line, shaped like SettleAccountBean.DataBean.FavourableListBean.
         */
        public static class FavourableListBean {
            private String name;
            /**
             * favour_money and money are separate Strings; nothing here derives one from the
             * other, so any sum must be parsed and computed by the caller.
             */
            private String favour_money;
            private String money;
            /**
             * A String, so callers tell discount lines apart by comparing text.
             */
            private String type;

            public String getName() {
                return name;
            }

            public String getFavour_money() {
                return favour_money;
            }

            public String getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }
        }

        public static class OrderInfoBean {
            private String status_name;
            private String created_time;
            private String order_sn;
            private String remark;
            private List<OrderDetailBean> detail;
            /**
             * amount and pay_money are kept as given, with no check that they match the detail
             * rows or the favourable lines.
             */
            private String amount;
            private String pay_money;
            /**
             * A String count; nothing here keeps it equal to the number of detail rows.
             */
            private String total_number;
            /**
             * status and status_name are independent Strings; the class never derives the name
             * from the status.
             */
            private String status;

            public String getStatus_name() {
                return status_name;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRemark() {
                return remark;
            }

            public List<OrderDetailBean> getDetail() {
                return detail;
            }

            public String getAmount() {
                return amount;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTotal_number() {
                return total_number;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
