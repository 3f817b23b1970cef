package com.torvotra.gwt3.common.borwseUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 附件浏览界面: shows a downloaded attachment. Text files show as text and pictures in an image
 * view; any other kind shows its name and a button that opens it in another app.
 */
public class FileDisplayActivity extends SHBaseActivity {

    private static final List<String> TEXT_TYPES = Arrays.asList("txt", "log", "csv", "json", "xml");
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    /** Longest side of a picture as it is decoded. */
    private static final int MAX_IMAGE_SIDE = 2048;

    private String mPath;
    private String mName;

    /**
     * @param path 下载后的本地文件路径
     * @param name 附件的原始名称, shown as the title; the file's own name when null
     */
    public static void show(Activity activity, String path, String name) {
        Intent intent = new Intent(activity, FileDisplayActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        mPath = getIntent().getStringExtra("path");
        mName = getIntent().getStringExtra("name");
        if (mName == null || mName.equals("")) {
            mName = new File(mPath).getName();
        }
        setActivityType(10003, R.mipmap.back, mName, "");
        setContentView(R.layout.activity_file_display);
    }

    @Override
    protected void initData() {
        String extension = __extension(mName);
        if (TEXT_TYPES.contains(extension)) {
            String text = __readText(mPath);
            if (text != null) {
                ((TextView) findViewById(R.id.m_file_text)).setText(text);
                findViewById(R.id.m_file_text_scroll).setVisibility(View.VISIBLE);
                return;
            }
        } else if (IMAGE_TYPES.contains(extension)) {
            Bitmap bitmap = __decodeImage(mPath);
            if (bitmap != null) {
                ImageView image = (ImageView) findViewById(R.id.m_file_image);
                image.setImageBitmap(bitmap);
                image.setVisibility(View.VISIBLE);
                return;
            }
        }
        // 其他格式或读取失败: 显示文件名, 用其他应用打开
        ((TextView) findViewById(R.id.m_file_name)).setText(mName);
        findViewById(R.id.m_file_other).setVisibility(View.VISIBLE);
        findViewById(R.id.m_file_open).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_file_open) {
            SHBrowseFilesByOtherAppUtil.openAndroidFile(mPath, this, v);
        }
    }

    private static String __extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The file as UTF-8 text; null when it cannot be read. */
    private static String __readText(String path) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture scaled down by powers of two to at most MAX_IMAGE_SIDE; null when it does not decode. */
    private static Bitmap __decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
