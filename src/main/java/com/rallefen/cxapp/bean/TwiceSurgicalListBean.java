package com.rallefen.cxapp.bean;

import java.util.List;

/**
 * Holds a server reply with an error code, its message and a list of entries, each a name, a price
 * and an id, all strings.
 */
public class TwiceSurgicalListBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            /**
             * A string as sent, so a caller formats or parses it itself.
             */
            private String price;
            private String id;

            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getId() { return id; }
        }
    }
}
