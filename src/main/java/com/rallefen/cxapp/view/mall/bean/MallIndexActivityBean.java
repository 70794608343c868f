/*
 * Models a response whose data carries one ads block and a list of activity entries, with a String
 * error and no message. Both entry types have app_type, typeid, url and is_show, so code that acts
 * on those fields can treat either kind the same way by field name, though they share no common
 * type. Every value is a String held as received and left null when missing.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MallIndexActivityBean {
    private MallIndexActivityBean.DataBean data;
    private String error;

    public MallIndexActivityBean.DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        private MallIndexActivityBean.DataBean.AdsBean ads;
        private List<MallIndexActivityBean.DataBean.ActivityBean> activity;

        public MallIndexActivityBean.DataBean.AdsBean getAds() {
            return ads;
        }

        public List<MallIndexActivityBean.DataBean.ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean {
            /**
             * is_show is a String as well, so any visibility check compares text and must also
             * decide what a null value means.
             */
            private String is_show;
            /**
             * layer_bg_width and layer_bg_height are Strings, so any numeric use needs a parse
             * that copes with null or non-numeric text.
             */
            private String layer_bg_width;
            private String layer_bg_height;
            private String layer_bg_img;
            private String app_type;
            private String typeid;
            private String url;
            private String type;
            private String activity_type;

            public String getIs_show() {
                return is_show;
            }

            public String getLayer_bg_width() {
                return layer_bg_width;
            }

            public String getLayer_bg_height() {
                return layer_bg_height;
            }

            public String getLayer_bg_img() {
                return layer_bg_img;
            }

            public String getApp_type() {
                return app_type;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            public String getActivity_type() {
                return activity_type;
            }
        }

        public static class AdsBean {
            private String path;
            private String app_type;
            private String typeid;
            private String url;
            /**
             * AdsBean adds path and mina_url beyond the fields it shares with ActivityBean.
             */
            private String mina_url;
            private String is_show;

            public String getPath() {
                return path;
            }

            public String getApp_type() {
                return app_type;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUrl() {
                return url;
            }

            public String getMina_url() {
                return mina_url;
            }

            public String getIs_show() {
                return is_show;
            }
        }
    }
}
