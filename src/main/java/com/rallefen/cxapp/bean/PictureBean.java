/*
 * Holds a picture list: an error int and data that gives a count string and a list of entries,
 * each with a single path string.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class PictureBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * count is a string set independently of info, so it can differ from getInfo().size().
         */
        private String count;
        private List<PictureInfo> info;

        public String getCount() { return count; }
        public List<PictureInfo> getInfo() { return info; }
    }

    public static class PictureInfo {
        private String path;

        public String getPath() { return path; }
    }
}
