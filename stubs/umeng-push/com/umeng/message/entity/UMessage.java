/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for Umeng push's message: the custom key/value pairs sent with it.
 */
public class UMessage {
    public Map<String, String> extra;
}
