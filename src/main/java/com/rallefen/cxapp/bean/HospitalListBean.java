/*
 * Status answer whose hospital rows sit two levels down: getData() returns DataBeanX, and its
 * getData() returns the list. Only the inner rows are Serializable.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalListBean {
    private int error;
    private String errorMsg;
    private DataBeanX data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * Serializable on its own even though its wrappers are not. As a static nested class it
         * keeps no reference to an outer instance.
         */
        public static class DataBean implements Serializable {
            private String id;
            private String head_img;
            private String shop_name;
            private String address;

            public String getId() { return id; }
            public String getHead_img() { return head_img; }
            public String getShop_name() { return shop_name; }
            public String getAddress() { return address; }
        }
    }
}
