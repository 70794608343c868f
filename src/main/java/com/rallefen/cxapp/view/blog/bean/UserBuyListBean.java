/*
 * A read-only model of a reply with an int error code and a data part of three lists. product_list
 * and bespeak_list share the BespeakListBean entry type, with product id, name, img, id and class
 * id. buyer_order uses BuyerOrderBean, whose image field is goods_img instead of img, so code
 * reading images must pick the getter that matches the list.
 */
package com.rallefen.cxapp.view.blog.bean;

import java.util.List;

public class UserBuyListBean {
    private UserBuyListBean.DataBean data;
    private int error;

    public UserBuyListBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        /**
         * Uses the same entry type as bespeak_list, so code that takes BespeakListBean can handle
         * both lists.
         */
        private List<UserBuyListBean.DataBean.BespeakListBean> product_list;
        private List<UserBuyListBean.DataBean.BuyerOrderBean> buyer_order;
        private List<UserBuyListBean.DataBean.BespeakListBean> bespeak_list;

        public List<UserBuyListBean.DataBean.BespeakListBean> getProduct_list() {
            return product_list;
        }

        public List<UserBuyListBean.DataBean.BuyerOrderBean> getBuyer_order() {
            return buyer_order;
        }

        public List<UserBuyListBean.DataBean.BespeakListBean> getBespeak_list() {
            return bespeak_list;
        }

        public static class BespeakListBean {
            private String productid;
            private String name;
            private String img;
            /**
             * A separate field from productid; nothing here ties one value to the other.
             */
            private String id;
            private String project_classify_id;

            public String getProductid() {
                return productid;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getId() {
                return id;
            }

            public String getProject_classify_id() {
                return project_classify_id;
            }
        }

        public static class BuyerOrderBean {
            private String productid;
            private String name;
            private String goods_img;

            public String getProductid() {
                return productid;
            }

            public String getName() {
                return name;
            }

            public String getGoods_img() {
                return goods_img;
            }
        }
    }
}
