/*
 * Holds tracking data for one parcel. data.order_info gives delivery_name and waybill_id, and
 * data.list gives the tracking steps, each with action_type, action_msg and action_time as
 * Strings. error is an int. getList returns the held list in the order it was filled, and the
 * class does no sorting by time.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsLogisticsBean {
    private int error;
    private String errorMsg;
    private GoodsLogisticsBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsLogisticsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsLogisticsBean.DataBean.OrderInfoBean order_info;
        private List<GoodsLogisticsBean.DataBean.ListBean> list;

        public GoodsLogisticsBean.DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<GoodsLogisticsBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A String, so callers branch on it by comparing text.
             */
            private String action_type;
            private String action_msg;
            private String action_time;

            public String getAction_type() {
                return action_type;
            }

            public String getAction_msg() {
                return action_msg;
            }

            public String getAction_time() {
                return action_time;
            }
        }

        public static class OrderInfoBean {
            private String delivery_name;
            private String waybill_id;

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getWaybill_id() {
                return waybill_id;
            }
        }
    }
}
