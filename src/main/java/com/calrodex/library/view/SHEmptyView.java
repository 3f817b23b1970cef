package com.calrodex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrodex.library.R;

/**
 * "No data" view: a picture and a hint. A tap asks the listener to load again, unless the view
 * is set to only show.
 */
public class SHEmptyView extends LinearLayout {

    private ImageView mImage;
    private TextView mHint;
    private EmptyRefreshListener mListener;
    private boolean mShowOnly;

    public SHEmptyView(Context context) {
        this(context, null);
    }

    public SHEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.library_empty_view, this, true);
        mImage = (ImageView) findViewById(R.id.library_empty_image);
        mHint = (TextView) findViewById(R.id.library_empty_hint);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mShowOnly && mListener != null) {
                    mListener.emptyRefresh();
                }
            }
        });
        __updateHint();
    }

    /** The picture to show. */
    public void setContent(int drawableRes) {
        mImage.setImageResource(drawableRes);
    }

    public void setEmptyRefreshListener(EmptyRefreshListener listener) {
        mListener = listener;
        __updateHint();
    }

    /**
     * true: the view only shows that there is no data, and taps do nothing.
     */
    public void setShowOnClick(boolean showOnly) {
        mShowOnly = showOnly;
        __updateHint();
    }

    private void __updateHint() {
        mHint.setText(!mShowOnly && mListener != null ? "暂无数据，点击重新加载" : "暂无数据");
    }

    public interface EmptyRefreshListener {
        void emptyRefresh();
    }
}
