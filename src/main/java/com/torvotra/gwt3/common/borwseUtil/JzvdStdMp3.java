package com.torvotra.gwt3.common.borwseUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 音频播放控件: the player of JzvdStd for mp3 and other audio. Audio has no picture, so the
 * thumbnail stays visible in every state, also while playing.
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, View.VISIBLE, bottomPro, retryLayout);
    }

    /**
     * The thumbnail covers the video surface, so a tap on it while playing or paused shows or
     * hides the controls, as a tap on the surface does for video.
     */
    @Override
    public void onClick(View v) {
        if (v == thumbImageView && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            onClickUiToggle();
            return;
        }
        super.onClick(v);
    }
}
