package com.torvotra.gwt3.apply.education;

import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

/** Steps that the course and personnel job tests share: a tile of the apps tab, a tap on a row. */
public final class EducationTestSupport {
    private EducationTestSupport() {
    }

    /** Opens the apps tab, taps the tile with this name and opens the screen it starts. */
    public static <T extends Activity> T openTile(MainActivity main, String name, Class<T> expected) {
        view(main, R.id.ly_second).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), name) != null);
        tapText(main, name);
        return next(main, expected);
    }

    /** Taps the nearest clickable view around the visible text, as a user taps a row. */
    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** As tapText(activity, text), within the given part of a screen (e.g. one tab's page). */
    public static void tapText(View root, String text) {
        // Found and tapped in one step: a list that reloads meanwhile is searched again.
        waitFor(() -> {
            View v = find(root, text);
            while (v != null && !v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v != null && v.performClick();
        });
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    rv.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    holder = rv.findViewHolderForAdapterPosition(i);
                }
                View found = holder == null ? null : find(holder.itemView, text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
