/*
 * Bundles a click target string, styled text in a SpannableStringBuilder and a list of strings.
 * The string and list getters replace null with an empty value; the styled text is returned as is.
 */
package com.torvotra.gwt3.networkService.module;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class YYKitData {
    private String clickTarget;

    private SpannableStringBuilder params;

    private List<String> data;

    public String getClickTarget() {
        if(null==clickTarget){
            return "";
        }
        return clickTarget;
    }

    public void setClickTarget(String clickTarget) {
        this.clickTarget = clickTarget;
    }

    /**
     * May return null; there is no empty fallback here, unlike getClickTarget and getData.
     */
    public SpannableStringBuilder getParams() {
        return params;
    }

    public void setParams(SpannableStringBuilder params) {
        this.params = params;
    }

    /**
     * The empty list returned for null is new on each call and not kept, so changes to it are
     * lost.
     */
    public List<String> getData() {
        if(null==data){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
