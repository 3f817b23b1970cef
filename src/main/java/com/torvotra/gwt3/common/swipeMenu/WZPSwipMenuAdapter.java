/*
 * Adapter base that wraps a row in a SwipeRow when its view type has menus. onCreateViewHolder
 * asks the creator for left and right menus, stacks them under the original item view and returns
 * a holder on the wrapper. The row handles touches itself and decides whether a gesture is a
 * horizontal drag, a tap that closes an open row, or a plain tap passed on to the content. moveTo
 * is the only method that changes the offset and menu visibility. It also keeps mOpenRow, shared
 * by all rows of one adapter, pointing at the single open row.
 */
package com.torvotra.gwt3.common.swipeMenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.List;

/**
 * WZPRecyclerViewCommonAdapter whose rows can be swiped open to show the menus that the
 * SwipeMenuCreator builds for the row's view type. A tap on a menu button reaches the
 * SwipeMenuItemClickListener with the row's adapter position (header rows included). One row is
 * open at a time; a tap on the open row's content closes it.
 */
public abstract class WZPSwipMenuAdapter<T> extends WZPRecyclerViewCommonAdapter<T> {
    private SwipeMenuCreator mMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;
    private SwipeRow mOpenRow;

    public WZPSwipMenuAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    public WZPSwipMenuAdapter(Context context, List<T> data, WZPMulitiTypeSupport<T> typeSupport) {
        super(context, data, typeSupport);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WZPRecyclerViewHolder content = super.onCreateViewHolder(parent, viewType);
        // With no creator, rows are the base adapter's plain holders and cannot swipe.
        if (mMenuCreator == null) {
            return content;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        mMenuCreator.onCreateMenu(left, right, viewType);
        // A view type with no items on either side also stays a plain row, with no touch handling
        // added.
        if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
            return content;
        }
        SwipeRow row = new SwipeRow(parent.getContext(), content.itemView);
        WZPRecyclerViewHolder holder = new WZPRecyclerViewHolder(row);
        // The menus are added before the content, and a FrameLayout draws later children on top,
        // so the content covers the menus until it slides away.
        row.mLeftMenu = row.addMenu(left, holder, SwipeMenuBridge.LEFT_DIRECTION);
        row.mRightMenu = row.addMenu(right, holder, SwipeMenuBridge.RIGHT_DIRECTION);
        row.addView(content.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(WZPRecyclerViewHolder holder, int position) {
        // A recycled row may still be open from another item; closing it before binding keeps the
        // new item from appearing slid aside.
        if (holder.itemView instanceof WZPSwipMenuAdapter.SwipeRow) {
            ((WZPSwipMenuAdapter<?>.SwipeRow) holder.itemView).moveTo(0);
        }
        super.onBindViewHolder(holder, position);
    }

    /** A row: the menus lie under the content, which slides aside to show them. */
    private class SwipeRow extends FrameLayout {
        private final View mContent;
        private final int mTouchSlop;
        private View mLeftMenu;
        private View mRightMenu;
        private float mDownX;
        private float mDownY;
        private float mStartX;
        private boolean mDragging;

        SwipeRow(Context context, View content) {
            super(context);
            mContent = content;
            // Movement within the platform's touch slop counts as a tap, not a drag.
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // The content becomes a FrameLayout child. Its margins are kept by copying
            // MarginLayoutParams; otherwise it fills the width and wraps its height.
            content.setLayoutParams(lp instanceof MarginLayoutParams
                    ? new FrameLayout.LayoutParams((MarginLayoutParams) lp)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View addMenu(SwipeMenu menu, final WZPRecyclerViewHolder holder, final int direction) {
            if (menu.getMenuItems().isEmpty()) {
                return null;
            }
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (SwipeMenuItem item : menu.getMenuItems()) {
                View button = item.createView();
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction,
                                    holder.getAdapterPosition(), new Runnable() {
                                @Override
                                public void run() {
                                    moveTo(0);
                                }
                            }));
                        }
                    }
                });
                layout.addView(button);
            }
            layout.setVisibility(INVISIBLE);
            int gravity = direction == SwipeMenuBridge.LEFT_DIRECTION ? Gravity.START : Gravity.END;
            addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, gravity));
            return layout;
        }

        /** Slides the content to x: negative shows the right menu, positive the left one. */
        void moveTo(float x) {
            mContent.setTranslationX(x);
            if (mLeftMenu != null) {
                mLeftMenu.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
            }
            if (mRightMenu != null) {
                mRightMenu.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
            }
            // Opening this row closes the previous one first: that row's own moveTo(0) sets
            // mOpenRow to null, and then this row takes its place.
            if (x != 0 && mOpenRow != this) {
                if (mOpenRow != null) {
                    mOpenRow.moveTo(0);
                }
                mOpenRow = this;
            } else if (x == 0 && mOpenRow == this) {
                mOpenRow = null;
            }
        }

        private int width(View menu) {
            return menu == null ? 0 : menu.getWidth();
        }

        private boolean startDrag(MotionEvent ev) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            // A drag may go toward a side that has a menu, or in either direction when the row is
            // already open, so an open row can be pushed back closed.
            boolean canMove = mStartX != 0 || (dx < 0 && mRightMenu != null) || (dx > 0 && mLeftMenu != null);
            // A drag starts only past the slop and when the move is more horizontal than vertical.
            // With a slop of 8, dx 20 and dy 5 starts a drag, while dx 20 and dy 30 leaves the
            // gesture to the list's vertical scroll.
            if (canMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                // This stops the RecyclerView from taking over the gesture for scrolling while the
                // row drags.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return mDragging;
        }

        private void down(MotionEvent ev) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartX = mContent.getTranslationX();
            mDragging = false;
        }

        /** Ends the press that super.onTouchEvent began, so that no click follows. */
        private void cancelPress(MotionEvent ev) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    // A tap on the content of an open row only closes it.
                    float x = ev.getX() - mContent.getTranslationX();
                    // Subtracting the slide from x tests the touch against the content's shown
                    // bounds. Intercepting here keeps the content's own click from firing.
                    return mStartX != 0 && x >= mContent.getLeft() && x < mContent.getRight();
                case MotionEvent.ACTION_MOVE:
                    // Once a drag starts, returning true takes the rest of the gesture from the
                    // content child.
                    return startDrag(ev);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    // The super call starts the FrameLayout's own press, and returning true keeps
                    // the rest of the gesture coming to this row.
                    super.onTouchEvent(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging && startDrag(ev)) {
                        cancelPress(ev);
                    }
                    if (mDragging) {
                        float to = mStartX + ev.getX() - mDownX;
                        // Offsets stay between minus the right menu's width and plus the left
                        // menu's width. With a 200px right menu and no left menu, a finger 260px
                        // left of its start gives -260, which is clamped to -200.
                        moveTo(Math.max(-width(mRightMenu), Math.min(width(mLeftMenu), to)));
                    } else {
                        super.onTouchEvent(ev);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        float now = mContent.getTranslationX();
                        // The row snaps open only when dragged past half the menu: with a 200px
                        // right menu, -120 opens fully to -200 and -80 closes to 0.
                        if (now < 0 && -now > width(mRightMenu) / 2f) {
                            moveTo(-width(mRightMenu));
                        } else if (now > 0 && now > width(mLeftMenu) / 2f) {
                            moveTo(width(mLeftMenu));
                        } else {
                            moveTo(0);
                        }
                        mDragging = false;
                    } else if (mStartX != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        cancelPress(ev);
                        moveTo(0);
                    } else {
                        super.onTouchEvent(ev);
                    }
                    return true;
                default:
                    return super.onTouchEvent(ev);
            }
        }
    }
}
