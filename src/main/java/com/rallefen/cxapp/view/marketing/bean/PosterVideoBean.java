/*
 * Holds error and errorMsg as Strings and a data record with a list of ListBean entries, a count
 * and a param record carrying code_path. Each ListBean nests its own video list of VideoBean
 * records with one video_img String. Reaching an image therefore takes getData().getList(), then
 * getVideo() on an entry, and each step may be null.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class PosterVideoBean {
    /**
     * error is a String here, so compare it with equals rather than as an int.
     */
    private String error;
    private PosterVideoBean.DataBean data;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public PosterVideoBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<PosterVideoBean.DataBean.ListBean> list;
        /**
         * count is a String; nothing here derives it from list, so it need not match the list's
         * size.
         */
        private String count;
        private PosterVideoBean.DataBean.ParamBean param;

        public List<PosterVideoBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }

        public PosterVideoBean.DataBean.ParamBean getParam() {
            return param;
        }

        public static class ParamBean {
            private String code_path;

            public String getCode_path() {
                return code_path;
            }
        }

        public static class ListBean {
            private String id;
            private String user_id;
            private String type;
            private List<PosterVideoBean.DataBean.ListBean.VideoBean> video;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getType() {
                return type;
            }

            public List<PosterVideoBean.DataBean.ListBean.VideoBean> getVideo() {
                return video;
            }

            public static class VideoBean {
                private String video_img;

                public String getVideo_img() {
                    return video_img;
                }
            }
        }
    }
}
