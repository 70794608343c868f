/*
 * Holds the shipments of one order. data.list has one entry per shipment with id, delivery_name,
 * waybill_id, created_time and an order_detail list of OrderDetailBean. error is an int, and each
 * getter returns the held value itself.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsOrderDeliverDetailBean {
    private int error;
    private String errorMsg;
    private GoodsOrderDeliverDetailBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsOrderDeliverDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsOrderDeliverDetailBean.DataBean.ListBean> list;

        public List<GoodsOrderDeliverDetailBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String delivery_name;
            private String waybill_id;
            private String created_time;
            /**
             * Uses the same OrderDetailBean element type as the detail list of
             * GoodsOrderDetailBean.DataBean.OrderInfoBean, so one goods row shape serves both.
             */
            private List<OrderDetailBean> order_detail;
            private String id;

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getWaybill_id() {
                return waybill_id;
            }

            public String getCreated_time() {
                return created_time;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public String getId() {
                return id;
            }
        }
    }
}
