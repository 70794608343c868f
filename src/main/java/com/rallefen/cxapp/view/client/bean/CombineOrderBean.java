/*
 * Response whose data wraps a second data list, hence DataBeanX around DataBean. Each DataBean row
 * carries fields of two kinds side by side: order fields such as total_number, money, rake_money
 * and order_detail, and fields such as p_name, yuyue_date, shop_name and upload_images. type is a
 * plain int that this class never interprets.
 */
package com.rallefen.cxapp.view.client.bean;

import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;

import java.util.List;

public class CombineOrderBean {
    private int error;
    private CombineOrderBean.DataBeanX data;

    public int getError() {
        return error;
    }

    public CombineOrderBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<CombineOrderBean.DataBeanX.DataBean> data;

        public List<CombineOrderBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * type defaults to 0 when the response leaves it out, so here 0 cannot be told apart
             * from a missing value.
             */
            private int type;
            private String total_number;
            /**
             * Money and counts arrive as Strings; parsing them is left to the caller.
             */
            private String money;
            private String rake_money;
            private String created_time;
            private String rake_status_name;
            private String status_name;
            /**
             * Reuses OrderDetailBean from the mall package for the lines of an order.
             */
            private List<OrderDetailBean> order_detail;
            private String img;
            private String p_name;
            private String total_money;
            private String username;
            private String gender;
            private String age;
            private String yuyue_date;
            private String shop_name;
            private String source_str;
            /**
             * upload_images holds plain strings, unlike the ImgBean-wrapped image lists in other
             * beans.
             */
            private List<String> upload_images;

            public int getType() {
                return type;
            }

            public String getTotal_number() {
                return total_number;
            }

            public String getMoney() {
                return money;
            }

            public String getRake_money() {
                return rake_money;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getRake_status_name() {
                return rake_status_name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public String getImg() {
                return img;
            }

            public String getP_name() {
                return p_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getUsername() {
                return username;
            }

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getYuyue_date() {
                return yuyue_date;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getSource_str() {
                return source_str;
            }

            public List<String> getUpload_images() {
                return upload_images;
            }
        }
    }
}
