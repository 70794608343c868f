/*
 * Status plus one int, guanzhu, read as getData().getGuanzhu(). Because it is a primitive, it
 * reads 0 when unset, which can't be told from a real 0.
 */
package com.rallefen.cxapp.bean;

public class FriendResBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int guanzhu;

        public int getGuanzhu() { return guanzhu; }
    }
}
