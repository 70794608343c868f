/*
 * Carries an error message and a list of photo entries: getData().getInfo() yields InfoBean items
 * whose getPath() gives each photo path. Either level is null when not filled.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DoctorPhotoBean {
    private String errorMsg;
    private DataBean data;

    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean {
            private String path;

            public String getPath() { return path; }
        }
    }
}
