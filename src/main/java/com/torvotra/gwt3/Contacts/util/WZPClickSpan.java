/*
 * Builds a breadcrumb path as a SpannableStringBuilder, with the elements separated by " / " and
 * every element but the last drawn as a coloured clickable span. Clicking an element cuts the
 * caller's list back to that element in place, rebuilds the text and sends the list, the new text
 * and the clicked string to the handler.
 */
package com.torvotra.gwt3.Contacts.util;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.networkService.module.YYKitData;

import java.util.ArrayList;
import java.util.List;

public class WZPClickSpan {
    public static final int NORMAL = -100;
    private Handler mHandler;
    private List<String> mData;
    private int mPreLength = 0;
    private int mColor;

    public WZPClickSpan(int color, Handler handler) {
        mHandler = handler;
        mColor = color;
    }

    public SpannableStringBuilder getClickSpan(List<String> modes, int type) {
        mData = modes;
        // Reset here because onClick calls this again to rebuild the text.
        this.mPreLength = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int modesLength = modes.size();
        // For ["A","BB","C"] this makes "A / BB / " with spans at 0–1 and 4–6, then adds "C " with
        // no span.
        for (int i = 0; i < modesLength - 1; i++) {
            String content = modes.get(i);
            String regex = " / ";
            ssb.append(content);
            int end = ssb.length();
            int targetIndex = 0;
            if (i != 0) {
                targetIndex = mPreLength;
            }
            ssb.setSpan(new ClickableColorSpan(type, targetIndex) {
                        }, mPreLength, end
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(regex);
            mPreLength = ssb.length();
        }
        String endModel = modes.get(modesLength - 1);
        ssb.append(endModel + " ");
        return ssb;
    }

    public abstract class ClickableColorSpan extends ClickableSpan {

        private int mAtIndex = 0;
        private int type;

        public ClickableColorSpan(int type, int atIndex) {
            mAtIndex = atIndex;
            this.type = type;
        }

        @Override
        public void onClick(final View widget) {
            if (widget instanceof TextView) {
                TextView textView = (TextView) widget;
                String str = textView.getText().toString();
                // The span reads its element from its start offset up to the next space. Clicking
                // "BB" finds the space at 6 and reads "BB".
                int sIndex = str.indexOf(" ", this.mAtIndex);
                String clickString = str.substring(this.mAtIndex, sIndex);
                // keep the path up to and including the clicked element
                List<String> ll = new ArrayList<>();
                int index = mData.indexOf(clickString);
                if (index >= 0 && index < mData.size()) {
                    // Clicking "BB" at index 1 keeps ["A","BB"], which rebuilds as "A / BB " with
                    // BB no longer clickable.
                    for (int i = 0; i < index + 1; i++) {
                        ll.add(mData.get(i));
                    }
                    mData.clear();
                    mData.addAll(ll);
                }


                SpannableStringBuilder ss = getClickSpan(mData, this.type);

                Message msg = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mData);
                yd.setParams(ss);
                yd.setClickTarget(clickString);
                msg.obj = yd;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Spans draw in the constructor's colour, without the default underline.
            ds.setColor(mColor);
            ds.setUnderlineText(false);
        }
    }
}
