package com.rallefen.cxapp.listener;

/**
 * Callback for an HTTP request: success, failure or progress.
 */
public interface IHttpState {

    /**
     * 成功回调
     *
     * @param result
     */
    void success(String result);

    /**
     * 失败回调
     *
     * @param ex
     */
    void error(Throwable ex);

    /**
     * 进度
     *
     * @param progress
     * @param current
     */
    void progress(float progress, long current);

}
