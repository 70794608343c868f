/*
 * Gathers one answer's status, a DataBean with search terms, messages, activity cards, banners,
 * doctors and live items, and Android update details. The update fields sit at the top level
 * beside data, so they can be read even when getData() is null. CxActivity, IndexBannerData and
 * IndexMsg each carry a ClassBean under tiaozhuan. Every nested type here is declared
 * Serializable.
 */
package com.rallefen.cxapp.bean;

import com.rallefen.cxapp.view.blog.bean.ListLiveBean;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;

import java.io.Serializable;
import java.util.List;

public class IndexBean {
    private int error;
    private String errorMsg;
    private DataBean data;
    /**
     * Version, link, size and notes are all Strings. Comparing versions needs parsing, since text
     * order puts "10" before "9".
     */
    private String android_version;
    private String android_downUrl;
    private String android_packagesize;
    private String android_updateinfo;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }
    public String getAndroid_version() { return android_version; }
    public String getAndroid_downUrl() { return android_downUrl; }
    public String getAndroid_packagesize() { return android_packagesize; }
    public String getAndroid_updateinfo() { return android_updateinfo; }

    /**
     * Card with an image, a tiaozhuan target and a url. width and height are ints here, unlike the
     * String pair in IndexBannerData. Integer division gives 750/300 = 2, so cast to double first
     * to get 2.5.
     */
    public static class CxActivity implements Serializable {
        private String stats;
        private int height;
        private int width;
        private String img_path;
        private ClassBean tiaozhuan;
        private String url;

        public String getStats() { return stats; }
        public int getHeight() { return height; }
        public int getWidth() { return width; }
        public String getImg_path() { return img_path; }
        public ClassBean getTiaozhuan() { return tiaozhuan; }
        public String getUrl() { return url; }
    }

    /**
     * Serializable, but its lists hold types from other packages. Serializing it works only if
     * those element types are Serializable too; otherwise NotSerializableException is thrown.
     */
    public static class DataBean implements Serializable {
        private List<My_searchBean> my_search;
        private List<Hot_searchBean> hot_search;
        private String blog_tishi;
        private List<IndexMsg> message_list;
        private List<CxActivity> activity;
        private List<IndexBannerData> banner;
        private String index_logo;
        private ServiceBean service;
        private List<DoctorTopBean.DataBean.DoctorListBean> doctor_list;
        private List<ListLiveBean.LiveBean> live_list;

        public List<My_searchBean> getMy_search() { return my_search; }
        public List<Hot_searchBean> getHot_search() { return hot_search; }
        public String getBlog_tishi() { return blog_tishi; }
        public List<IndexMsg> getMessage_list() { return message_list; }
        public List<CxActivity> getActivity() { return activity; }
        public List<IndexBannerData> getBanner() { return banner; }
        public String getIndex_logo() { return index_logo; }
        public ServiceBean getService() { return service; }
        public List<DoctorTopBean.DataBean.DoctorListBean> getDoctor_list() { return doctor_list; }
        public List<ListLiveBean.LiveBean> getLive_list() { return live_list; }

        /**
         * Hot_searchBean and My_searchBean have the same shape but are distinct types, so a list
         * of one can't be assigned to the other.
         */
        public static class Hot_searchBean implements Serializable {
            private String content;

            public String getContent() { return content; }
        }

        public static class My_searchBean implements Serializable {
            private String content;

            public String getContent() { return content; }
        }

        public static class ServiceBean implements Serializable {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }
    }

    /**
     * height and width arrive as Strings here. Parse them before computing a size, and expect
     * NumberFormatException on empty text.
     */
    public static class IndexBannerData implements Serializable {
        private String height;
        private String width;
        private ClassBean tiaozhuan;
        private String advertis_img;

        public String getHeight() { return height; }
        public String getWidth() { return width; }
        public ClassBean getTiaozhuan() { return tiaozhuan; }
        public String getAdvertis_img() { return advertis_img; }
    }

    /**
     * One entry of message_list, with its own id, icon, title, content and tiaozhuan target.
     */
    public static class IndexMsg implements Serializable {
        private String id;
        private ClassBean tiaozhuan;
        private String icon;
        private String title;
        private String content;

        public String getId() { return id; }
        public ClassBean getTiaozhuan() { return tiaozhuan; }
        public String getIcon() { return icon; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
