package com.rallefen.cxapp.view.chat.recordvideo;

/**
 * Posted on EventBus when a recorded video is accepted: its file and length in seconds.
 */
public class VideoEventBusBean {

    private String path;
    private int time;

    public VideoEventBusBean(String path, int time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }
}
