/*
 * Lets the user browse external storage folder by folder, tick files and return the ticked ones to
 * the caller. onCreate reads the limits from the intent, and __showFolder fills mFiles, which
 * FileListAdapter displays directly. A row tap comes back through click(): a folder tap descends
 * into it, and a file tap toggles the file in mSelected, after which update() refreshes the count
 * and the confirm button. Back walks up toward mRoot before leaving, and confirm packs mSelected
 * into the result intent. The adapter reads both mFiles and mSelected on every bind to draw names
 * and checkmarks.
 */
package com.dalderio.fileselectlibrary.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.calrodex.library.R;
import com.dalderio.fileselectlibrary.filepicker.adapter.OnFileItemClickListener;
import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the device storage folder by folder (through FileSelectFilter) and lets the user choose
 * files. Extras: "COUNT" the most files to choose, "limitSize" the largest file in MB (0 or absent:
 * no limit), FILE_TYPES the accepted suffixes (absent: all). The result (RESULT_OK) holds the
 * chosen files as FileEntity list "selectFileResult" and as path list "select_result".
 */
public class FilePickerActivity extends Activity implements OnFileItemClickListener, OnUpdateDataListener {
    public static final String FILE_TYPES = "fileTypes";

    /**
     * Rows of the current folder. The adapter holds this same list, so it is cleared and refilled
     * in place rather than replaced, and each refill ends with a notify call.
     */
    private final List<File> mFiles = new ArrayList<>();
    /**
     * Chosen files from every folder visited, in tap order. Entries are matched by absolute path,
     * so a file appears at most once.
     */
    private final ArrayList<FileEntity> mSelected = new ArrayList<>();
    private File mRoot;
    private File mCurrent;
    private int mMaxCount;
    /**
     * Size cap in bytes, where 0 means no cap. For example, limitSize 5 gives 5 * 1024 * 1024 =
     * 5242880.
     */
    private long mLimitBytes;
    private FileSelectFilter mFilter;
    private FileListAdapter mAdapter;
    private TextView mPathView;
    private TextView mCountView;
    private View mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wzp_activity_file_picker);
        Intent intent = getIntent();
        // Without a COUNT extra, only one file can be chosen.
        mMaxCount = intent.getIntExtra("COUNT", 1);
        // The long literals make the product long, so a large MB value does not overflow int.
        mLimitBytes = intent.getIntExtra("limitSize", 0) * 1024L * 1024L;
        // The filter is handed to listFiles in __showFolder to decide which entries are listed.
        mFilter = new FileSelectFilter(intent.getStringArrayExtra(FILE_TYPES));
        mPathView = (TextView) findViewById(R.id.wzp_file_path);
        mCountView = (TextView) findViewById(R.id.wzp_file_count);
        mConfirm = findViewById(R.id.wzp_file_confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                __finishWithResult();
            }
        });
        findViewById(R.id.wzp_file_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.wzp_file_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before __showFolder runs, because __showFolder notifies it.
        mAdapter = new FileListAdapter();
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                click(position);
            }
        });
        list.setAdapter(mAdapter);
        mRoot = Environment.getExternalStorageDirectory();
        __showFolder(mRoot);
        // Draws the initial 0/max count and disables confirm, since the selection starts empty.
        update(null);
    }

    private void __showFolder(File folder) {
        mCurrent = folder;
        mFiles.clear();
        // listFiles returns null when the folder can't be read, which leaves the list empty.
        File[] files = folder.listFiles(mFilter);
        if (files != null) {
            for (File file : files) {
                if (!file.getName().startsWith(".")) {
                    mFiles.add(file);
                }
            }
        }
        // Folders first, then by name.
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // A folder against a file puts the folder first. Two of the same kind compare
                // names ignoring case, so "b.txt" follows "A.txt".
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        mPathView.setText(folder.getAbsolutePath());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search of mSelected by path, returning -1 when the file is not chosen. The adapter
     * also calls this on each bind.
     */
    private int __selectedIndex(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void click(int index) {
        // An already chosen file is always removed, even at the count limit. Only new picks are
        // checked, first against the count and then against the size cap. For example, with max 1
        // and one file chosen, tapping another file shows the limit toast, while tapping the
        // chosen one unticks it.
        File file = mFiles.get(index);
        if (file.isDirectory()) {
            __showFolder(file);
            return;
        }
        int selected = __selectedIndex(file.getAbsolutePath());
        if (selected >= 0) {
            update(mSelected.remove(selected));
        } else if (mSelected.size() >= mMaxCount) {
            reachingLimit();
            return;
        } else if (mLimitBytes > 0 && file.length() > mLimitBytes) {
            Toast.makeText(this, "文件大小不能超过" + mLimitBytes / 1024 / 1024 + "M", Toast.LENGTH_SHORT).show();
            return;
        } else {
            FileEntity entity = new FileEntity(file.getAbsolutePath());
            mSelected.add(entity);
            update(entity);
        }
        // Redraws only the tapped row so its checkbox matches mSelected. The early returns skip
        // this because nothing changed.
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void reachingLimit() {
        Toast.makeText(this, "最多只能选择" + mMaxCount + "个文件", Toast.LENGTH_SHORT).show();
    }

    /** The selection changed (file was added or removed; null at the start). */
    @Override
    public void update(FileEntity file) {
        mCountView.setText("已选" + mSelected.size() + "/" + mMaxCount);
        mConfirm.setEnabled(!mSelected.isEmpty());
    }

    /**
     * Builds the paths in the same order as mSelected.
     */
    private void __finishWithResult() {
        ArrayList<String> paths = new ArrayList<>();
        for (FileEntity entity : mSelected) {
            paths.add(entity.getPath());
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("selectFileResult", mSelected);
        // The picture picker (ImageSelectorUtils) reads the paths under this key.
        data.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes up one folder until the storage root, then leaves without a result.
        if (mCurrent != null && !mCurrent.equals(mRoot) && mCurrent.getParentFile() != null) {
            __showFolder(mCurrent.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds over mFiles itself, so it sees every refill that __showFolder makes.
     */
    private class FileListAdapter extends WZPRecyclerViewCommonAdapter<File> {
        FileListAdapter() {
            super(FilePickerActivity.this, mFiles, R.layout.wzp_item_file);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder holder, File file, int position) {
            holder.setText(R.id.wzp_file_name, file.getName());
            holder.setText(R.id.wzp_file_info, file.isDirectory() ? "文件夹" : FileUtils.getReadableFileSize(file.length()));
            CheckBox check = holder.getView(R.id.wzp_file_check);
            // INVISIBLE keeps the checkbox's space, so folder and file rows line up.
            check.setVisibility(file.isDirectory() ? View.INVISIBLE : View.VISIBLE);
            // The tick is recomputed from mSelected on every bind, so a recycled row never keeps a
            // stale tick.
            check.setChecked(__selectedIndex(file.getAbsolutePath()) >= 0);
        }
    }
}
