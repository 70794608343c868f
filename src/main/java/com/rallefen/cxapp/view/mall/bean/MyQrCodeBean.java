/*
 * Wraps a response made of an int error, which reads 0 when absent, a message, and data holding a
 * single qrcode_img string.
 */
package com.rallefen.cxapp.view.mall.bean;

public class MyQrCodeBean {
    private MyQrCodeBean.DataBean data;
    private String errorMsg;
    private int error;

    public MyQrCodeBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private String qrcode_img;

        public String getQrcode_img() {
            return qrcode_img;
        }
    }
}
