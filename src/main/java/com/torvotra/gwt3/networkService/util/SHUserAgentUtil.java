package com.torvotra.gwt3.networkService.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The User-Agent header that requests carry: the system WebView's agent, else the VM's
 * http.agent. OkHttp accepts only printable ASCII in a header value, so other characters are
 * written as \\uXXXX.
 */
public class SHUserAgentUtil {

    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
