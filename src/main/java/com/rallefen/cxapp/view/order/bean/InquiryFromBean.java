/*
 * Holds only data, with group_id and protocol_url as strings. There is no error field, so a
 * failure shows only as null data or null values.
 */
package com.rallefen.cxapp.view.order.bean;

public class InquiryFromBean {
    private InquiryFromBean.DataBean data;

    public InquiryFromBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String group_id;
        private String protocol_url;

        public String getGroup_id() {
            return group_id;
        }

        public String getProtocol_url() {
            return protocol_url;
        }
    }
}
