/*
 * Holds a three-part reply as plain mutable fields: an int error code, an error message and a
 * DataBean payload. DataBean carries titles, text flags, a nested image list and three nested
 * beans for share, price and extra share data. Nothing here computes or validates; each getter
 * returns the stored reference and each setter replaces it. Every reference field therefore stays
 * null, and error stays 0, until something sets it. Callers walk down from getData(), for example
 * to getPrice_info() and then getPrice(), and must null-check each step.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MemberBuyBean {

    /**
     * Payload; null until setData runs, so readers check it before calling any DataBean getter.
     */
    private DataBean data;
    /**
     * Stored as an int here, while MyCenterBean keeps error as a String, so code that handles both
     * replies must convert one side before comparing.
     */
    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing MemberBuyBean instance.
     */
    public static class DataBean {

        private String title;
        private String img_top;
        private String head_title;
        private String head_title2;
        /**
         * Flags such as is_paied and is_new_user are text, not boolean; call equals on the
         * expected constant rather than on the field, so a null flag yields false instead of
         * throwing.
         */
        private String is_paied;
        private ShareInfoBean share_info;
        private PriceInfoBean price_info;
        private ShareExtraBean share_extra;
        private String is_new_user;
        /**
         * An outer list of inner string lists; getImg_list hands back this same list object, so
         * changes made through it alter the bean, and either level may be null or empty.
         */
        private List<List<String>> img_list;

        public String getImg_top() {
            return img_top;
        }

        public void setImg_top(String img_top) {
            this.img_top = img_top;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHead_title() {
            return head_title;
        }

        public void setHead_title(String head_title) {
            this.head_title = head_title;
        }

        public String getHead_title2() {
            return head_title2;
        }

        public void setHead_title2(String head_title2) {
            this.head_title2 = head_title2;
        }

        public String getIs_paied() {
            return is_paied;
        }

        public void setIs_paied(String is_paied) {
            this.is_paied = is_paied;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public PriceInfoBean getPrice_info() {
            return price_info;
        }

        public void setPrice_info(PriceInfoBean price_info) {
            this.price_info = price_info;
        }

        public ShareExtraBean getShare_extra() {
            return share_extra;
        }

        public void setShare_extra(ShareExtraBean share_extra) {
            this.share_extra = share_extra;
        }

        public String getIs_new_user() {
            return is_new_user;
        }

        public void setIs_new_user(String is_new_user) {
            this.is_new_user = is_new_user;
        }

        public List<List<String>> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<List<String>> img_list) {
            this.img_list = img_list;
        }

        /**
         * Holds a single text field and no logic, like the other nested beans.
         */
        public static class ShareExtraBean {
            private String top_share;

            public String getTop_share() {
                return top_share;
            }

            public void setTop_share(String top_share) {
                this.top_share = top_share;
            }
        }

        /**
         * A different type from MyCenterBean.DataBean.ShareInfoBean despite the same simple name,
         * and this one also carries share_url, so the two are not interchangeable.
         */
        public static class ShareInfoBean {

            private String fromid;
            private String fromuid;

            private String share;
            private String title;
            private String share_icon;
            private String share_url;

            public String getFromuid() {
                return fromuid;
            }

            public void setFromuid(String fromuid) {
                this.fromuid = fromuid;
            }

            public String getFromid() {
                return fromid;
            }

            public void setFromid(String fromid) {
                this.fromid = fromid;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public void setShare_icon(String share_icon) {
                this.share_icon = share_icon;
            }
        }

        public static class PriceInfoBean {

            /**
             * Both prices and gmt_time are kept as strings, so any arithmetic or ordering needs
             * parsing first; parsing fails on non-numeric text, and a null field must be checked
             * before parsing.
             */
            private String current_price;
            private String price;
            private String gmt_time;

            public String getCurrent_price() {
                return current_price;
            }

            public void setCurrent_price(String current_price) {
                this.current_price = current_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGmt_time() {
                return gmt_time;
            }

            public void setGmt_time(String gmt_time) {
                this.gmt_time = gmt_time;
            }
        }
    }
}
