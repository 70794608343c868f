/*
 * Models the data for a picture: text fields such as info, title, doctor_name and source_str, a
 * main image, and a list of background entries that each hold only poster_img. It also holds
 * save_qrcode_path. error is a String here, so compare it as text.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DoctorBlogPictureBean {
    private String error;
    private DataBean data;

    public String getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String info;
        private List<Bg_imageBean> bg_image;
        private String image;
        private String blog_type;
        /**
         * is_default_image is a String, not a boolean, and zhuanfa_count is a String too. Both
         * need text comparison or parsing before use.
         */
        private String is_default_image;
        private String title;
        private String save_qrcode_path;
        private String doctor_name;
        private String source_str;
        private String zhuanfa_count;

        public String getInfo() { return info; }
        public List<Bg_imageBean> getBg_image() { return bg_image; }
        public String getImage() { return image; }
        public String getBlog_type() { return blog_type; }
        public String getIs_default_image() { return is_default_image; }
        public String getTitle() { return title; }
        public String getSave_qrcode_path() { return save_qrcode_path; }
        public String getDoctor_name() { return doctor_name; }
        public String getSource_str() { return source_str; }
        public String getZhuanfa_count() { return zhuanfa_count; }

        public static class Bg_imageBean {
            private String poster_img;

            public String getPoster_img() { return poster_img; }
        }
    }
}
