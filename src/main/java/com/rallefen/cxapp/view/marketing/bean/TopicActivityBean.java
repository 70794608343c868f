/*
 * Holds a topic activity's page data: an int error and a data block. The block is split into
 * activity info (name and end_times), two sized images, a head image URL, an info block of figures
 * and a list, plus a button string. Each nested block is its own static class. A caller walks
 * getData() and then the block getter, checking for null at each step, since any block may be
 * absent.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class TopicActivityBean {
    private int error;
    private TopicActivityBean.DataBean data;

    public int getError() {
        return error;
    }

    public TopicActivityBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TopicActivityBean.DataBean.ActivityInfoBean activityInfo;
        private TopicActivityBean.DataBean.ImageListBean image_list;
        private TopicActivityBean.DataBean.User_infoBean user_info;
        private TopicActivityBean.DataBean.InfoBean info;
        private String button;

        public TopicActivityBean.DataBean.ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public TopicActivityBean.DataBean.ImageListBean getImage_list() {
            return image_list;
        }

        public TopicActivityBean.DataBean.User_infoBean getUser_info() {
            return user_info;
        }

        public TopicActivityBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public String getButton() {
            return button;
        }

        public static class ActivityInfoBean {
            private String name;
            /**
             * End time kept as a string; no date parsing happens in this class.
             */
            private String end_times;

            public String getName() {
                return name;
            }

            public String getEnd_times() {
                return end_times;
            }
        }

        public static class User_infoBean {
            private String head_img_url;

            public String getHead_img_url() {
                return head_img_url;
            }
        }

        public static class ImageListBean {
            /**
             * Both image blocks carry width, height and path. The two ints default to 0 when
             * absent, so a ratio computed from them, such as width 750 over height 300 giving 2.5,
             * must guard against dividing by zero.
             */
            private TopicActivityBean.DataBean.ImageListBean.HaedImgBean haed_img;
            private TopicActivityBean.DataBean.ImageListBean.JieshaoImgBean jieshao_img;

            public TopicActivityBean.DataBean.ImageListBean.HaedImgBean getHaed_img() {
                return haed_img;
            }

            public TopicActivityBean.DataBean.ImageListBean.JieshaoImgBean getJieshao_img() {
                return jieshao_img;
            }

            /**
             * HaedImgBean and JieshaoImgBean have the same three fields but are separate types, so
             * code cannot use one as the other without copying.
             */
            public static class HaedImgBean {
                private int height;
                private int width;
                private String path;

                public int getHeight() {
                    return height;
                }

                public int getWidth() {
                    return width;
                }

                public String getPath() {
                    return path;
                }
            }

            public static class JieshaoImgBean {
                private int height;
                private int width;
                private String path;

                public int getHeight() {
                    return height;
                }

                public int getWidth() {
                    return width;
                }

                public String getPath() {
                    return path;
                }
            }
        }

        public static class InfoBean {
            /**
             * huode_money, predict_read and award are strings, so any arithmetic on them needs a
             * parse that can fail on non-numeric text.
             */
            private String huode_money;
            private String predict_read;
            private String award;
            /**
             * Shares its element type with MarketingActivityBean, so a change to PeizhiList also
             * changes what this list holds.
             */
            private List<MarketingActivityBean.DataBeanX.PeizhiList> list;

            public String getHuode_money() {
                return huode_money;
            }

            public String getPredict_read() {
                return predict_read;
            }

            public String getAward() {
                return award;
            }

            public List<MarketingActivityBean.DataBeanX.PeizhiList> getList() {
                return list;
            }
        }
    }
}
