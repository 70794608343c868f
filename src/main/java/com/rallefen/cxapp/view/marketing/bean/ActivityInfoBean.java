/*
 * Holds an int error and a data record for one activity. The record is split into nested records
 * for project details, button labels, kefu and share details, plus a URL and an is_project value
 * kept as Strings. Only getters are declared, so each field reads null, or 0 for error, until set
 * from outside these methods, and every nested getter may return null.
 */
package com.rallefen.cxapp.view.marketing.bean;

public class ActivityInfoBean {
    private int error;
    /**
     * Named data here; inside it another field named data holds a DataBean, so the name is reached
     * as getData().getData().getName().
     */
    private ActivityInfoBean.DataBeanX data;

    public int getError() {
        return error;
    }

    public ActivityInfoBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private ActivityInfoBean.DataBeanX.Project_infoBean project_info;
        private ActivityInfoBean.DataBeanX.DataBean data;
        private String web_view_url;
        private ActivityInfoBean.DataBeanX.ButtonBean button;
        /**
         * A String, not a boolean, so it is compared as text.
         */
        private String is_project;
        private ActivityInfoBean.DataBeanX.KefuBean kefu;
        private ActivityInfoBean.DataBeanX.Share_infoBean share_info;

        public ActivityInfoBean.DataBeanX.Project_infoBean getProject_info() {
            return project_info;
        }

        public ActivityInfoBean.DataBeanX.DataBean getData() {
            return data;
        }

        public String getWeb_view_url() {
            return web_view_url;
        }

        public ActivityInfoBean.DataBeanX.ButtonBean getButton() {
            return button;
        }

        public String getIs_project() {
            return is_project;
        }

        public ActivityInfoBean.DataBeanX.KefuBean getKefu() {
            return kefu;
        }

        public ActivityInfoBean.DataBeanX.Share_infoBean getShare_info() {
            return share_info;
        }

        /**
         * Four label Strings named v1 to v4, returned as stored, each null until set.
         */
        public static class ButtonBean {
            private String v1;
            private String v2;
            private String v3;
            private String v4;

            public String getV1() {
                return v1;
            }

            public String getV2() {
                return v2;
            }

            public String getV3() {
                return v3;
            }

            public String getV4() {
                return v4;
            }
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class KefuBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class Project_infoBean {
            private String name;
            private String miaoshu;
            private String image;
            /**
             * first_price and price are Strings, so any comparison or arithmetic between them
             * needs parsing first.
             */
            private String first_price;
            private String price;

            public String getName() {
                return name;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public String getImage() {
                return image;
            }

            public String getFirst_price() {
                return first_price;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Every share value is a String and is returned as stored, with no checking here.
         */
        public static class Share_infoBean {
            private String share_icon;
            private String title;
            private String share_url;
            private String fromuid;
            private String fromid;

            public String getShare_icon() {
                return share_icon;
            }

            public String getTitle() {
                return title;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getFromuid() {
                return fromuid;
            }

            public String getFromid() {
                return fromid;
            }
        }
    }
}
