package com.torvotra.gwt3.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: reads a QR code and returns its text to the caller as the extra "SCAN_RESULT" with
 * RESULT_OK.
 * STAND-IN: the camera preview is a device and is not rebuilt here. In its place the screen
 * decodes a picture: the image file named by the extra EXTRA_IMAGE_PATH of the starting Intent,
 * or one chosen from storage with the title bar's "相册". The decoding itself is real (ZXing).
 */
public class SHZXingCaptureActivity extends SHBaseActivity {

    /** Extra of the starting Intent: path of an image file to decode at once. */
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private static final int REQUEST_PICK_IMAGE = 10101;
    /** Longest side of a picture as it is decoded. */
    private static final int MAX_IMAGE_SIDE = 1024;

    private ImageView mImage;
    private TextView mTip;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, "扫一扫", "相册");
        setContentView(R.layout.activity_zxing_capture);
        mImage = (ImageView) findViewById(R.id.m_capture_image);
        mTip = (TextView) findViewById(R.id.m_capture_tip);
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path != null) {
            __decodeAndReturn(__loadBitmap(Uri.fromFile(new File(path))));
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            __decodeAndReturn(__loadBitmap(data.getData()));
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the picture; a decoded code finishes the screen with its text, otherwise a message
     * says that none was found and the screen stays for another picture.
     */
    private void __decodeAndReturn(Bitmap bitmap) {
        if (bitmap == null) {
            WZPSnackbarUtils.showSnackbar(mTip, "图片读取失败");
            return;
        }
        mImage.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            mTip.setText("未识别到二维码");
            WZPSnackbarUtils.showSnackbar(mTip, "未识别到二维码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The picture at uri scaled down by powers of two to at most MAX_IMAGE_SIDE; null when it cannot be read. */
    private Bitmap __loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            __decode(uri, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return __decode(uri, options);
        } catch (IOException e) {
            return null;
        }
    }

    private Bitmap __decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * The text of the code in bitmap; null when it holds none. ZXing's finder misses a few clean
     * codes in a hundred, such as a saved screenshot's, so a picture that it misses is read once more
     * as a code alone on its background.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new MultiFormatReader().decode(binaryBitmap, hints).getText();
            } catch (NotFoundException pure) {
                return null;
            }
        }
    }
}
