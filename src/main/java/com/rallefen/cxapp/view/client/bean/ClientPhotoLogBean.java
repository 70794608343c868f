/*
 * Response with an error code and a DataBean holding a number and a list of entries, each with
 * images, created_time, type, project_name and content. Every nested class is Serializable so
 * entries can go into a Bundle, and ClientInfoBean reuses ListBean for its archives.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;
import java.util.List;

public class ClientPhotoLogBean implements Serializable {
    private int error;
    private ClientPhotoLogBean.DataBean data;

    public int getError() {
        return error;
    }

    public ClientPhotoLogBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * number is a String kept apart from the list, and nothing here ties it to the list's
         * size.
         */
        private String number;
        private List<ClientPhotoLogBean.DataBean.ListBean> list;

        public String getNumber() {
            return number;
        }

        public List<ClientPhotoLogBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ImgBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class ListBean implements Serializable {
            /**
             * Each image is wrapped in ImgBean, so a caller that wants plain paths has to map the
             * list itself. images may be null.
             */
            private List<ClientPhotoLogBean.DataBean.ImgBean> images;
            private String created_time;
            private String type;
            private String project_name;
            private String content;

            public List<ClientPhotoLogBean.DataBean.ImgBean> getImages() {
                return images;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getType() {
                return type;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
