/*
 * Displays a user profile handed in as the "userInfo" parcelable extra, opens editor screens for
 * sex, job, phone and remarks, and replaces the avatar from the camera or the gallery. initData
 * reads the extra and setInfoData fills the views; onProcessClick sends row taps to
 * __processActivity, which copies each returned value into its view. The avatar path runs
 * showBottomSelectFile, onClick, a permission request, the annotated success method, the capture
 * or pick result, then __setBitmap and __uploadPhoto, which chains into __changeHead. mResultBack,
 * mFileUtils and mLoadingDialog are created in initData, so every tap path depends on it having
 * run first.
 */
package com.torvotra.gwt3.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.GetUesrInfoResponse;
import com.torvotra.gwt3.networkService.module.GetUserInfoData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.module.User;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.WZPPictureUtils;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.ZSLUploadFileModel;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.operate_to_sd_card.SHCacheFileUtils;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHLoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/*********************************
 * <p>
 * 个人资料页面
 **********************************/
public class SHPersonDetailsActivity extends SHBaseActivity {

    @BindView(R.id.m_name)//姓名
    TextView mName;

    @BindView(R.id.m_grade)//级别
    TextView mGrade;

    @BindView(R.id.m_photo)//头像
    ImageView mPhoto;

    @BindView(R.id.m_function)//职能
    TextView mFunction;

    @BindView(R.id.my_sex)//性别
    TextView mySex;

    @BindView(R.id.m_zhiwei)//职位
    TextView mZhiwei;

    @BindView(R.id.my_tell)//联系方式
    TextView myTell;

    @BindView(R.id.m_remarks_cont)//备注
            TextView mRemarksCont;

    /**
     * mRemarks, mJob, mLinSex and mTellIphone are the tappable rows; their ids are cases in
     * onProcessClick, and the binding class forwards their clicks there.
     */
    @BindView(R.id.m_remarks)//备注
            LinearLayout mRemarks;

    @BindView(R.id.m_job)//职位
            LinearLayout mJob;

    @BindView(R.id.m_lin_sex)//性别
            LinearLayout mLinSex;
    @BindView(R.id.m_tell_iphone)//电话
            LinearLayout mTellIphone;
    /**
     * Launches every child activity here (the four editors, the camera and the gallery) and hands
     * each result to the callback passed with that launch; it stays null until initData runs.
     */
    private WZPResultBack mResultBack;
    /**
     * Built on the first tap in showBottomSelectFile and reused afterwards, so its button
     * listeners are attached only once.
     */
    private SHBottomDialog mBottomSelectPicDialog;
    /**
     * One dialog spans both network calls: __uploadPhoto shows it, and whichever callback ends the
     * upload-then-change-head chain dismisses it.
     */
    private SHLoadingDialog mLoadingDialog;
    /**
     * Supplies the storage folder path that readCallLog saves the camera photo under.
     */
    private SHCacheFileUtils mFileUtils;

    /**
     * Passes the back icon and a one-entry title array to the base class, then inflates the
     * profile layout.
     */
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"个人资料"});
        setContentView(R.layout.activity_persondetails);

    }

    /**
     * Creates the helpers that every later path relies on, then fills the views only if the
     * intent, its extras and the "userInfo" parcelable are all present; if any is missing, the
     * views keep their layout defaults.
     */
    @Override
    protected void initData() {

        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);

        mResultBack = new WZPResultBack(this);
        mFileUtils = SHCacheFileUtils.getInstance(this);

        Intent intent = getIntent();//获取数据
        if (intent != null) {
            Bundle infoBundele = intent.getExtras();

            if (infoBundele != null) {

                GetUesrInfoResponse userInfo = infoBundele.getParcelable("userInfo");
                if (userInfo != null) {
                    setInfoData(userInfo);
                }
            }
        }
    }

    private void setInfoData(GetUesrInfoResponse userInfo) {

        GetUserInfoData userInfoData = userInfo.getData();

        if (userInfoData != null) {
            userInfoData.getSysOrg();//组织信息

            String topOrgName = userInfoData.getTopOrgName();
            // A null value becomes empty text; every text field below follows the same pattern.
            mFunction.setText(topOrgName == null ? "" : topOrgName);//设置顶级组织名称

            // A missing organization object yields an empty second-level name instead of a null
            // dereference.
            String orgName = userInfoData.getSysOrg() != null ? userInfoData.getSysOrg().getOrgName() : "";
            mGroup2.setText(orgName);//设置二级组织名称

            int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
            String userPhoto = userInfoData.getAttrHeadId();//图片地址
            // The avatar id is turned into a URL by the network service and drawn as a circle with
            // border width 2; the error image serves as both placeholder and fallback.
            WZPImageLoaderOptions build = new WZPImageLoaderOptions.Builder(mPhoto, mNetworkService.pathImgUrl(userPhoto)).isCircle().circleBorderWidth(2).circleBorderColor(mBorderColor).error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(build);


        }

        // Read outside the block above, so a null data object skips both sections without
        // throwing.
        User user = userInfoData == null ? null : userInfoData.getUser();//用户信息

        if (user != null) {

            String realName = user.getRealName();
            mName.setText(realName == null ? "" : realName);//用户姓名

            // Only the string "1" shows 男; any other non-null value, such as "2", shows 女, and
            // null leaves the view as laid out.
            String sex = user.getSex();
            if (sex != null) {
                if (sex.equals("1")) {//男
                    mySex.setText("男");
                } else {
                    mySex.setText("女");
                }
            }

            // Level, duty, phone and remark all come from this nested object; if it is null, those
            // four views are not touched.
            SysOrgUserX sysOrgUserX = user.getSysOrgUserX();

            if (sysOrgUserX != null) {

                String userLevelName = sysOrgUserX.getUserLevelName();
                mGrade.setText(userLevelName == null ? "" : userLevelName);//设置级别

                String duty = sysOrgUserX.getDuty();
                mZhiwei.setText(duty == null ? "" : duty);//设置职位

                String phone = sysOrgUserX.getPhone();
                myTell.setText(phone == null ? "" : phone);//设置电话

                String remark = sysOrgUserX.getRemark();
                mRemarksCont.setText(remark == null ? "" : remark);//设置备注
            }
        }
    }

    /**
     * Only the five ids below are handled, and any other view id does nothing; the four rows open
     * editor screens, while the photo opens the picture-source dialog.
     */
    public void onProcessClick(View view) {
        switch (view.getId()) {
            case R.id.m_lin_sex:
                __processActivity(SHSexActivity.class);//设置性别
                break;

            case R.id.m_job:
                __processActivity(SHJobActivity.class);//设置职位
                break;

            case R.id.m_tell_iphone:
                __processActivity(SHTellPhoneActivity.class);//设置电话
                break;

            case R.id.m_remarks:
                __processActivity(SHRemarksActivity.class);//设置备注
                break;

            case R.id.m_photo: //头像弹出窗口
                showBottomSelectFile();
                break;
        }
    }

    /**
     * Sends the current text of all four editable fields to whichever editor is opened, and on
     * RESULT_OK writes back only the field matching targetClass; any other result code leaves the
     * views unchanged.
     */
    private Intent __processActivity(final Class targetClass) {

        Intent intent = new Intent(SHPersonDetailsActivity.this, targetClass);

        Bundle bundle = new Bundle();
        bundle.putString("sex", mySex.getText().toString());
        bundle.putString("profession", mZhiwei.getText().toString());
        bundle.putString("tell", myTell.getText().toString());
        bundle.putString("remark", mRemarksCont.getText().toString());
        intent.putExtras(bundle);

        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {

                    // The callback receives only the code and the data, so the target is chosen by
                    // comparing the captured targetClass by identity against the four editor
                    // classes.
                    if (targetClass == SHTellPhoneActivity.class) {

                        // The phone editor is sent its value under "tell", but its reply is read
                        // under "updateTell"; the other three editors reply under the same key
                        // they were sent.
                        String tell = data.getStringExtra("updateTell");
                        myTell.setText(tell == null ? "" : tell);//电话号码

                    } else if (targetClass == SHSexActivity.class) {

                        String sex = data.getStringExtra("sex");
                        mySex.setText(sex == null ? "" : sex);//性别

                    } else if (targetClass == SHRemarksActivity.class) {

                        String remark = data.getStringExtra("remark");
                        mRemarksCont.setText(remark == null ? "" : remark);//备注

                    } else if (targetClass == SHJobActivity.class) {

                        String zhiwei = data.getStringExtra("profession");
                        mZhiwei.setText(zhiwei == null ? "" : zhiwei);//职位
                    }
                }
            }
        });
        return intent;
    }

    //弹出窗口
    private void showBottomSelectFile() {
        if (mBottomSelectPicDialog == null) {
            mBottomSelectPicDialog = new SHBottomDialog(R.layout.dialog_bottom_select_ios, this, R.style.MyDialogStyle);
            Button btn1 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_camera);//拍照
            Button btn2 = (Button) mBottomSelectPicDialog.findViewById(R.id.btn_picture);//照片
            Button btn3 = (Button) mBottomSelectPicDialog.findViewById(R.id.cancle_bottom_select);

            // All three buttons share the activity's onClick; the cancel button has no case there
            // and so only dismisses the dialog.
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectPicDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for every button, including cancel.
        mBottomSelectPicDialog.dismiss();
        switch (v.getId()) {
            case R.id.btn_camera://拍照
                readCallLogClick();
                break;
            case R.id.btn_picture://照片
                readSdCard();
                break;
        }
    }

    //拍照处理
    private void readCallLogClick() {
        // Requests the camera and external-storage write permissions together under the CAMERA
        // request code; the helper then calls the method annotated with that code for success,
        // cancel or denial.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.CAMERA).requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /**
     * A fixed name inside a fixed folder means every capture overwrites the same file.
     */
    private String mImageFileName = "头像.jpg";
    private File mImageFile;
    private File mFolderFile = null;
    private ZSLUploadFileModel mPictureBitmap;

    /**
     * Called by the permission helper when the CAMERA request is granted: it prepares the output
     * file, hands its URI to the camera app, and on success shows and uploads the captured image.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void readCallLog() {
        //1----------start 判断是否有头像文件夹  得到保存图像的文件夹路径
        String path = mFileUtils.__GetStorageDirectory("/editPhoto");

        //真实的文件
        if (mFolderFile == null) mFolderFile = new File(path);

        // The existence check runs on every call, so a folder removed after the first capture is
        // created again.
        if (!mFolderFile.exists()) {//如果未创建,则创建
            mFolderFile.mkdirs();
        }

        try {//2-------start 判断是否有头像文件

            // Deleting and then recreating the file leaves an empty file at the path given to the
            // camera, replacing any photo from an earlier capture.
            mImageFile = new File(mFolderFile, mImageFileName);
            mImageFile.delete();//删除之前的照片
            mImageFile.createNewFile();//创建空文件用于 头像拍照

        } catch (IOException e) {
            e.printStackTrace();
        }

        //此行代码调起相机
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断系统版本 拍摄结果保存至头像文件中
        if (Build.VERSION.SDK_INT >= 24) {
            /** Android 7.0及以上 使用FileProvider*/
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mImageFile));

        } else {

            /** Android 7.0以下 直接使用文件Uri*/
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));

        }
        /** 使用WZPResultBack.startForResult成功处理回调路径*/
        mResultBack.startForResult(intent_camera, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Only RESULT_OK proceeds; a cancelled capture leaves the current avatar
                // unchanged.
                if (resultCode == RESULT_OK) {
                    /**1.相机返回结果，获取图片路径*/

                    /**2.1 ------start抽取图片方法，传入图片路径，在内部方法完成对图片的处理*/
                    String bitmapurl = mImageFile.getPath();
                    // The image is read back from mImageFile's path, not from the result intent,
                    // because EXTRA_OUTPUT told the camera to write there; a null model from
                    // __setImage leads to the lower-resolution snackbar.
                    mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHPersonDetailsActivity.this);
                    /**2.1 ------end抽取图片方法*/
                    /**3.1 当前拍照上传头像*/
                    if (mPictureBitmap == null) {
                        WZPSnackbarUtils.showSnackbar(mName, "请降低相机照片分辨率再试");
                        return;
                    } else {
                        // The thumbnail is shown before the upload starts, so the view changes
                        // even if the upload later fails; the upload itself sends the original
                        // file.
                        __setBitmap(mPictureBitmap.getThumbnail());
                        __uploadPhoto();
                    }
                }
            }
        });
    }

    /**
     * The camera request was cancelled: only a snackbar appears and no file is prepared.
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mJob, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;
        List<String> denyList = deniedBean.getDenyList();
        String PerName = "";

        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        // Walks the denied permissions in order: a denied camera permission shows a settings
        // dialog and the loop keeps going, while a denied storage permission shows its dialog and
        // stops the loop. With both denied and the camera listed first, two dialogs appear.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                PerName = "打开相机";
                processPermissionUtil.showDialog(PerName, getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                PerName = "操作SD卡";
                processPermissionUtil.showDialog(PerName, getPackageName());
                break;
            }
        }
    }

    //处理读取SD卡
    private void readSdCard() {
        // The gallery path needs only read access to external storage, requested under the SD_CARD
        // code.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_CARD).requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).request();
    }


    /**
     * Opens an image picker and, on RESULT_OK, resolves the chosen URI to a file path before the
     * same show-then-upload steps as the camera path.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardSuccess() {
        /**读取SD卡*/
        Intent gotoAlbum = new Intent(Intent.ACTION_PICK);
        gotoAlbum.setType("image/*");
        /** 使用WZPResultBack.startForResult成功处理图片路径*/
        mResultBack.startForResult(gotoAlbum, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    /**1.相册返回结果，设置返回图片路径*/
                    Uri originalUri = WZPPictureUtils.geturi(data, SHPersonDetailsActivity.this);
                    SHLogUtil.i("你好", "回传回来图片地址为：originalUri=" + originalUri);
                    /**2.从路径中得到图片绝对路径*/
                    String[] proj = {MediaStore.Images.Media.DATA};
                    ContentResolver mResolver = getContentResolver();
                    // Queries only the MediaStore DATA column for the picked URI, so column index
                    // 0 below is the file path; a null cursor ends the callback with no change.
                    Cursor mCursor = mResolver.query(originalUri, proj, null, null, null);
                    if (mCursor != null) {
                        // An empty cursor means no row for the URI; it is closed and nothing
                        // changes.
                        if (!mCursor.moveToFirst()) {
                            mCursor.close();
                            return;
                        }
                        String bitmapurl = mCursor.getString(0);
                        SHLogUtil.i("你好", "回传回来图片地址为：bitmapurl=" + bitmapurl);

                        /**3. 抽取图片方法,传入图片路径*/
                        mPictureBitmap = ZSLTools.__setImage(bitmapurl, SHPersonDetailsActivity.this);
                        // Same null handling as the camera path, except that the cursor is closed
                        // before the early return.
                        if (mPictureBitmap == null) {
                            WZPSnackbarUtils.showSnackbar(mName, "请降低相机照片分辨率再试");
                            mCursor.close();
                            return;
                        } else {
                            __setBitmap(mPictureBitmap.getThumbnail());
                            /**4. 当前图片上传头像*/
                            __uploadPhoto();
                            /**5. 关闭cursor*/
                            mCursor.close();
                        }
                    }
                }
            }
        });
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mJob, "您取消了读取SD卡");
    }

    /**
     * Unlike the camera denial handler, this one does not inspect the bean and always shows a
     * single dialog for reading the SD card.
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean deniedBean) {
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        processPermissionUtil.showDialog("读取SD卡", getPackageName());
    }

    /**
     * Shows the local thumbnail as a circle with border width 10, while setInfoData draws the
     * server avatar with width 2; no placeholder is set because the bitmap is already in memory.
     */
    private void __setBitmap(Bitmap mThumbnail) {
        //显示到控件
        int mBorderColor = ContextCompat.getColor(this, R.color.color_d7eefc);
        WZPImageLoaderOptions build = new WZPImageLoaderOptions.Builder(mPhoto, mThumbnail).isCircle().circleBorderWidth(10).circleBorderColor(mBorderColor).build();
        mImageUtil.showImage(build);
    }

    /**
     * Requires mPictureBitmap to be set and uploads the original file, not the thumbnail. When
     * __changeHead is called this callback leaves the loading dialog open and __changeHead's
     * callbacks close it; the other paths here close it themselves.
     */
    private void __uploadPhoto() {
        String originalPath = mPictureBitmap.getOriginalPath();

        HashMap<String, File> map = new HashMap<>();

        // The original file is sent under the key "file".
        map.put("file", new File(originalPath));
        // Shown before the request starts, so it covers this upload and the head change that may
        // follow.
        mLoadingDialog.show();
        mNetworkService.gwtUploadFile("upload", UploadPhotoResponse.class, null, map, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                String code = uploadPhotoResponse.getResult();
                // Only a result of "0000" reads the attachment list; any other result shows the
                // server message when it is non-empty and then closes the dialog.
                if (code.equals("0000")) {
                    UploadData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        List<AttachmentList> shImages = data.getAttachmentList();
                        // Only the first attachment's id is used: with two attachments, ids A and
                        // B, A goes to __changeHead. A "0000" result with no data or an empty list
                        // falls through to dismiss the dialog without any message.
                        if (shImages != null && shImages.size() > 0) {
                            AttachmentList attr = shImages.get(0);
                            String id = attr.getId();
                            __changeHead(id);
                            // Returning here leaves the loading dialog open for __changeHead's
                            // callbacks to dismiss.
                            return;
                        }
                    }
                    mLoadingDialog.dismiss();
                } else {
                    String result = uploadPhotoResponse.getMsg();
                    if (result != null && !result.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mGrade, result);
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode shOperationCode) {
                // Shows the operation code's reason when it is non-empty; the dialog is closed
                // either way.
                String result = shOperationCode.getReason();
                if (result != null && !result.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mGrade, result);
                }
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends the uploaded attachment id under "attrId" to set it as the user's avatar; as the end
     * of the chain begun in __uploadPhoto, both of its callbacks dismiss mLoadingDialog.
     */
    private void __changeHead(String attrId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attrId", attrId);

        mNetworkService.changeHead("changeHead", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {

                String code = shResponse.getResult();

                // Dismissed before the code is checked, so the dialog closes whatever the result.
                mLoadingDialog.dismiss();
                // "0000" shows a success snackbar; otherwise the server message appears if it is
                // non-empty. The view already shows the new thumbnail in both cases.
                if (code.equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mGrade, "头像更新成功");
                } else {
                    String result = shResponse.getMsg();
                    if (result != null && !result.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mGrade, result);
                    }
                }

            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {

                String result = shOperationCode.getReason();
                if (result != null && !result.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mGrade, result);
                }
                mLoadingDialog.dismiss();

            }
        });
    }


    /**
     * Declared after the other fields but bound the same way by the binding class; setInfoData
     * writes the second-level organization name into it.
     */
    @BindView(R.id.m_group_2)
    TextView mGroup2;
}
