package kankan.wheel.loopview;

import android.view.View;

/**
 * Stand-in for the LoopView wheel's listener: told the index the wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index, View view);
}
