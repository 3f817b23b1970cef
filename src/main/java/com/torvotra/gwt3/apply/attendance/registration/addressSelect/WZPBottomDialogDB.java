/*
 * Wraps one WZPAddressSelectorDB in a dialog. The constructor builds the selector, makes its view
 * the dialog content and pins the window to the bottom edge at full width. Every public setter
 * passes straight to the selector, so the selector's rules apply unchanged. For example,
 * setSelectedList must come before setSelectedItemIndex, because the index is checked against
 * those lists.
 */
package com.torvotra.gwt3.apply.attendance.registration.addressSelect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.manager.AddressDictManager;

import java.util.List;

/**
 * Full-width dialog at the bottom of the screen holding a WZPAddressSelectorDB; the setters
 * are handed on to the selector.
 */
public class WZPBottomDialogDB extends Dialog {

    private final WZPAddressSelectorDB selector;

    public WZPBottomDialogDB(Context context, boolean hasSetting, AddressDictManager addressDictManager) {
        super(context, R.style.BottomDialogSyle);
        // Android requires window features to be requested before content is added, so this has to
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With hasSetting false, the selector loads and shows the province list at once.
        selector = new WZPAddressSelectorDB(context, hasSetting, addressDictManager);
        setContentView(selector.getView());
        Window window = getWindow();
        // getWindow can return null, in which case the dialog keeps its style's default size and
        // position.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The changed attributes take effect only once they are written back here.
            window.setAttributes(lp);
        }
    }

    public void setOnAddressSelectedListener(WZPOnAddressSelectorListenerDB listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * The selector's close button only calls this listener; the dialog does not dismiss itself, so
     * the listener has to.
     */
    public void setDialogDismisListener(WZPAddressSelectorDB.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setTextSize(int textSize) {
        selector.setTextSize(textSize);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }

    public void setSelectedList(List<LocationAddressSelect> streets, List<LocationAddressSelect> counties,
                                List<LocationAddressSelect> cities, List<LocationAddressSelect> provinces) {
        selector.setSelectedList(streets, counties, cities, provinces);
    }

    public void setShowSelectedTitle(String street, String county, String city, String province) {
        selector.setShowSelectedTitle(street, county, city, province);
    }

    public void setSelectedItemIndex(int street, int county, int city, int province) {
        selector.setSelectedItemIndex(street, county, city, province);
    }
}
