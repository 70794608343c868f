/*
 * Holds a list of blog records that Java serialization can write out and read back, with every
 * field reached through a plain getter and setter pair. The outer object holds only the list. Each
 * Blog keeps its text, ids and names as strings, plus a location object, an int flag and a list of
 * image strings. Nothing here checks or converts values, so each field returns what was last set,
 * or its default if it was never set.
 */
package com.rallefen.cxapp.view.blog.bean;

import com.rallefen.cxapp.bean.LocationAddressBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable is not enough on its own: every object reachable from an instance must
 * also be serializable, so the list and its Blog entries must be when this is written.
 */
public class BlogCacheBean implements Serializable {
    private List<BlogCacheBean.Blog> list;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object.
     */
    public List<BlogCacheBean.Blog> getList() {
        return list;
    }

    public void setList(List<BlogCacheBean.Blog> list) {
        this.list = list;
    }

    /**
     * Being static, it serializes on its own without an outer BlogCacheBean instance; a non-static
     * inner class would capture one and drag it along.
     */
    public static class Blog implements Serializable {
        private String created_time;
        private String id;
        private String content;
        private String project_id;
        private String project_name;
        private String goods_id;
        private String goods_name;
        private String visible;
        private String visible_name;
        private String at;
        private String topic;
        private String label_ids;
        private String label_name;
        /**
         * LocationAddressBean must itself be Serializable, or writing a Blog that has a location
         * throws NotSerializableException; a null location writes without trouble.
         */
        private LocationAddressBean locationAddress;
        /**
         * A primitive, so it reads 0 rather than null when never set, while the String fields read
         * null.
         */
        private int is_video;
        private String u_id;
        /**
         * Declared as ArrayList rather than List, so the getter and setter require that concrete
         * type, which is serializable.
         */
        private ArrayList<String> img_list;
        private String product_id;
        private String product_name;
        private String video_cover_img;

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getVisible_name() {
            return visible_name;
        }

        public void setVisible_name(String visible_name) {
            this.visible_name = visible_name;
        }

        public String getAt() {
            return at;
        }

        public void setAt(String at) {
            this.at = at;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getLabel_ids() {
            return label_ids;
        }

        public void setLabel_ids(String label_ids) {
            this.label_ids = label_ids;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public LocationAddressBean getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(LocationAddressBean locationAddress) {
            this.locationAddress = locationAddress;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        /**
         * Returns the stored list itself, so adding or removing paths through it changes this
         * Blog.
         */
        public ArrayList<String> getImg_list() {
            return img_list;
        }

        public void setImg_list(ArrayList<String> img_list) {
            this.img_list = img_list;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getVideo_cover_img() {
            return video_cover_img;
        }

        public void setVideo_cover_img(String video_cover_img) {
            this.video_cover_img = video_cover_img;
        }
    }
}
