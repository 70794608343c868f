/*
 * Holds a page of comments: data.count beside data.list. Each entry has a head image URL,
 * username, star, content, add time and a list of images. All values, star and count included, are
 * Strings, so any number must be parsed by the caller.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsCommentBean {
    private String error;
    private String errorMsg;
    private GoodsCommentBean.DataBean data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsCommentBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsCommentBean.DataBean.ListBean> list;
        private String count;

        public List<GoodsCommentBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }

        /**
         * Wraps each image path in an object, so image_list holds these beans and each path is
         * reached through getSource_path.
         */
        public static class ImageBean {
            private String source_path;

            public String getSource_path() {
                return source_path;
            }
        }

        public static class ListBean {
            private String head_img_url;
            private String username;
            /**
             * A String; Integer.parseInt on it throws NumberFormatException when it is null or not
             * numeric, so a rating display must guard the conversion.
             */
            private String star;
            private String content;
            private String add_time;
            private List<GoodsCommentBean.DataBean.ImageBean> image_list;

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getUsername() {
                return username;
            }

            public String getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public List<GoodsCommentBean.DataBean.ImageBean> getImage_list() {
                return image_list;
            }
        }
    }
}
