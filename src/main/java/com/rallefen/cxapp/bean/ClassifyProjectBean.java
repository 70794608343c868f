/*
 * Models a list of project entries under data.list. Each entry has prices, xiaoguo_time, intro,
 * classify_id and a list of HeadImgBean records. error here is a String, not the int used by
 * BespeakBean or CaseBean. It must be compared as text, for example with equals, and an absent
 * value is null, not 0.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ClassifyProjectBean {
    private String error;
    private String errorMsg;
    private DataBean data;

    public String getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * num, low_price and price are Strings, so sorting or comparing them numerically needs
         * parsing first. Plain text order puts "100" before "20".
         */
        public static class ListBean {
            private String name;
            private String num;
            private String xiaoguo_time;
            private String low_price;
            private String price;
            private String intro;
            private String classify_id;
            private List<HeadImgBean> head_img;

            public String getName() { return name; }
            public String getNum() { return num; }
            public String getXiaoguo_time() { return xiaoguo_time; }
            public String getLow_price() { return low_price; }
            public String getPrice() { return price; }
            public String getIntro() { return intro; }
            public String getClassify_id() { return classify_id; }
            public List<HeadImgBean> getHead_img() { return head_img; }

            /**
             * head_img is a list of small records holding username, head_img_url and id, not a
             * single image URL.
             */
            public static class HeadImgBean {
                private String username;
                private String head_img_url;
                private String id;

                public String getUsername() { return username; }
                public String getHead_img_url() { return head_img_url; }
                public String getId() { return id; }
            }
        }
    }
}
