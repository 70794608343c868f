/*
 * Search results reached as getData().getList(). Each row holds a shop name, an address and a
 * name, all as text.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalSearchBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Serializable by itself. As a static nested class it holds no outer reference, so the
         * wrappers need not be serializable.
         */
        public static class ListBean implements Serializable {
            private String shop_name;
            private String address;
            private String name;

            public String getShop_name() { return shop_name; }
            public String getAddress() { return address; }
            public String getName() { return name; }
        }
    }
}
