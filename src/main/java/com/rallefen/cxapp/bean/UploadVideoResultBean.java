package com.rallefen.cxapp.bean;

/**
 * Holds a server reply with an error code, its message and one img_path string, not a list, in
 * data.
 */
public class UploadVideoResultBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String img_path;

        public String getImg_path() { return img_path; }
    }
}
