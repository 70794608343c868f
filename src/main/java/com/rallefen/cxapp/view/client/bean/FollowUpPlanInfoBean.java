/*
 * Response with an error code, a message and data.info, one record with date, huifang_type,
 * visit_msg, visit_content, status and a list of wrapped image paths. getImagUrlList flattens
 * those wrappers into plain strings.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanInfoBean {
    private FollowUpPlanInfoBean.DataBean data;
    private String errorMsg;
    private int error;

    public FollowUpPlanInfoBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private FollowUpPlanInfoBean.DataBean.FollowUpPlanInfo info;

        public FollowUpPlanInfoBean.DataBean.FollowUpPlanInfo getInfo() {
            return info;
        }

        public static class FollowUpPlanInfo {
            private String date;
            private String huifang_type;
            private String visit_msg;
            private List<ImgBean> images_path;
            private String visit_content;
            private String status;

            public String getDate() {
                return date;
            }

            public String getHuifang_type() {
                return huifang_type;
            }

            public String getVisit_msg() {
                return visit_msg;
            }

            /**
             * The paths of images_path, in order, as the photo layout takes them.
             */
            public ArrayList<String> getImagUrlList() {
                // A new list is built on every call, so callers may change it without touching the
                // bean.
                ArrayList<String> list = new ArrayList<>();
                // A null images_path yields an empty list, never null. Two images with paths a and
                // b give [a, b], and a null path inside the list is copied as null.
                if (images_path != null) {
                    for (ImgBean img : images_path) {
                        list.add(img.getPath());
                    }
                }
                return list;
            }

            public String getVisit_content() {
                return visit_content;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Separate from ClientPhotoLogBean's ImgBean, although both hold only a path.
             */
            public static class ImgBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
