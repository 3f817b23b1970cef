/*
 * Plays one media URL in its own activity, picking between two player views by the URL's file
 * extension. initViews sets the layout, looks up both players, reads the URL and thumbnail
 * resource from the launching intent, hides one player, then sets up the other. The static
 * actionStart methods build that intent. Back presses and pausing go through the Jzvd library's
 * global player state.
 */
package com.torvotra.gwt3.common.borwseUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;

/**
 * 视屏播放界面
 */
public class JzvdVideoPlayActivity extends SHBaseActivity {


    private JzvdStd jzvdStd;
    private JzvdStdMp3 jzvdStdMp3;
    //视屏的播放地址
    private  String  videoUrl;
    //视屏未开始播放时显示的图片
    private  int mVideoImage ;

    @Override
    protected void initViews() {
        setActivityType(10003, com.torvotra.gwt3.R.mipmap.back);
        // The layout must be set before initView, because findViewById looks the players up in it.
        setContentView(R.layout.activity_jzvd_video_play);
        //视屏播放控件
        initView();
        //获取页面数据
        getIntentData();
        //实现视屏
        startPlay(videoUrl);
    }

    @Override
    protected void initData() {

    }
    /**
     *
     * @param context
     *            还要附带视屏的地址
     * @param videoUrl          视屏的播放地址
     */
    public static void actionStart(Context context, String videoUrl) {
        Intent intent = new Intent(context, JzvdVideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    /**
     *
     * @param context
     *            还要附带视屏的地址
     * @param videoUrl          视屏的播放地址
     * @param image            传的是本地资源的图片   第一帧，视屏未开始时的图片  还有格式的图片
     */
    public static void actionStart(Context context, String videoUrl,int image) {
        Intent intent = new Intent(context, JzvdVideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoImage", image);
        context.startActivity(intent);
    }

    /**
     * 获取页面传递过来的参数
     */
    private void getIntentData() {

        Intent  intent  = getIntent();
        videoUrl =  intent.getStringExtra("videoUrl");
        // The one-argument actionStart puts no "videoImage" extra, so the thumbnail falls back to
        // R.mipmap.ic_launcher. A missing "videoUrl" extra leaves videoUrl null, and the endsWith
        // call below then throws NullPointerException.
        mVideoImage =  intent.getIntExtra("videoImage", R.mipmap.ic_launcher);
        //根据视屏的格式确定使用的播放控件
        if (videoUrl.endsWith(".mp4") || videoUrl.endsWith(".flv") || videoUrl.endsWith(".avi") ||
                videoUrl.endsWith(".3gp") || videoUrl.endsWith(".mkv") || videoUrl.endsWith(".wma")){
            // The suffix test is case-sensitive, so "clip.MP4" goes to the else branch and shows
            // the JzvdStdMp3 view; exactly one of the two views is left visible.
            jzvdStdMp3.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
        } else {
            jzvdStdMp3.setVisibility(View.VISIBLE);
            jzvdStd.setVisibility(View.GONE);
        }

    }

    private void initView() {
         jzvdStd = findViewById(R.id.videoplayer);
         jzvdStdMp3 = findViewById(R.id.video_mp3);
    }
    /**
     * Repeats getIntentData's suffix test, so the player set up here is the one left visible
     * there. It reads the videoUrl field, so it must run after getIntentData.
     */
    private void startPlay(String vedioUrl) {
        if (videoUrl.endsWith(".mp4") || videoUrl.endsWith(".flv") || videoUrl.endsWith(".avi") ||
                videoUrl.endsWith(".3gp") || videoUrl.endsWith(".mkv") || videoUrl.endsWith(".wma")){
            jzvdStd.setUp(videoUrl, "", 0);
            jzvdStd.thumbImageView.setBackgroundResource(mVideoImage);
        } else {
            jzvdStdMp3.setUp(videoUrl, "", 0);
            jzvdStdMp3.thumbImageView.setBackgroundResource(mVideoImage);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the library has taken the press itself, and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every Jzvd player on pause stops playback once the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
