/*
 * Wraps the answer whose data holds the values needed to join a call; SocketALiRtcResult reuses
 * RTCAuthInfo_Data as its auth_info.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** Token for joining a video call; the public fields of data feed the RTC engine. */
public class RTCAuthInfo implements Serializable {
    private int error;
    public RTCAuthInfo_Data data;

    public void setError(int error) { this.error = error; }
    public RTCAuthInfo_Data getData() { return data; }
    public void setData(RTCAuthInfo_Data data) { this.data = data; }

    public static class RTCAuthInfo_Data implements Serializable {
        /**
         * channelID alone is private with a getter, while the other values are public fields read
         * and written directly; timestamp is a long and gslb an array that stays null if never
         * set.
         */
        private String channelID;
        public String appid;
        public String nonce;
        public long timestamp;
        public String userid;
        public String[] gslb;
        public String token;

        public String getChannelID() { return channelID; }
    }
}
