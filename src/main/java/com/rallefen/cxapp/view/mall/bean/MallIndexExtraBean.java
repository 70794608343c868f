/*
 * Models a response of counters and notices: cart_number, on_order_number and noread_msg_num
 * arrive as Strings, and list holds notice entries with info, notic_type, touid and order_id.
 * There is a String error but no message.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MallIndexExtraBean {
    private String error;
    private MallIndexExtraBean.DataBean data;

    public String getError() {
        return error;
    }

    public MallIndexExtraBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counters are text, so showing them needs no parse, but any arithmetic or zero check
         * must parse them first and handle null.
         */
        private String cart_number;
        private String on_order_number;
        private String noread_msg_num;
        private List<MallIndexExtraBean.DataBean.ListBean> list;

        public String getCart_number() {
            return cart_number;
        }

        public String getOn_order_number() {
            return on_order_number;
        }

        public String getNoread_msg_num() {
            return noread_msg_num;
        }

        public List<MallIndexExtraBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String info;
            private String notic_type;
            private String touid;
            private String order_id;

            public String getInfo() {
                return info;
            }

            public String getNotic_type() {
                return notic_type;
            }

            public String getTouid() {
                return touid;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
