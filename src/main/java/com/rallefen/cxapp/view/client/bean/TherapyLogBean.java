/*
 * Holds a list of records, each a DataBean with project name, time, type, price and shop name as
 * strings, a detail list of name/value pairs and an images list of ImgBean paths. The outer,
 * record, detail and image classes all implement Serializable, so one whole record with its nested
 * lists can be serialized, provided the list objects it holds are serializable too.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;
import java.util.List;

public class TherapyLogBean implements Serializable {
    private List<TherapyLogBean.DataBean> data;
    private int error;

    public List<TherapyLogBean.DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean implements Serializable {
        private String project_name;
        private String created_time;
        private String type;
        /**
         * price is text; the caller parses it before any arithmetic.
         */
        private String price;
        private String shop_name;
        private List<TherapyLogBean.DataBean.DetailBean> detail;
        /**
         * ImgBean is nested in TherapyLogBean, not in DataBean, so its full name is
         * TherapyLogBean.ImgBean.
         */
        private List<TherapyLogBean.ImgBean> images;
        private String id;

        public String getProject_name() {
            return project_name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<TherapyLogBean.DataBean.DetailBean> getDetail() {
            return detail;
        }

        public List<TherapyLogBean.ImgBean> getImages() {
            return images;
        }

        public String getId() {
            return id;
        }

        public static class DetailBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class ImgBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
