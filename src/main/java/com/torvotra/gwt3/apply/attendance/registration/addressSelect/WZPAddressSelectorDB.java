package com.torvotra.gwt3.apply.attendance.registration.addressSelect;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Region selector backed by the region database: a tab per level (province, city, county,
 * street) over one list. Picking an entry loads its children into the next level; when the
 * picked entry has none, or a street is picked, the listener gets the four chosen regions
 * (province first, null for a level left out).
 */
public class WZPAddressSelectorDB implements AdapterView.OnItemClickListener {

    /**
     * Asked to close the dialog that holds the selector (its close button).
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private static final int LEVELS = 4;
    private static final int STREET = 3;

    private final Context context;
    private final AddressDictManager addressDictManager;
    private final View view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View indicator;
    private final ListView listView;
    private final LevelAdapter adapter = new LevelAdapter();

    /** Entries of each level, null while the level is not reached. */
    private final List<List<LocationAddressSelect>> lists = new ArrayList<List<LocationAddressSelect>>();
    /** Position of the chosen entry in each level, -1 for none. */
    private final int[] selectedIndex = {-1, -1, -1, -1};
    /** Names shown on the tabs of levels whose entry is not in their list (set from a stored address). */
    private final String[] titles = new String[LEVELS];
    private int tabIndex = 0;

    private int textSelectedColor;
    private int textUnSelectedColor;
    private int textSize = 14;
    private WZPOnAddressSelectorListenerDB listener;
    private OnDialogCloseListener dialogCloseListener;

    /**
     * @param hasSetting true when the caller presets the lists and choices (setSelectedList,
     *                   setSelectedItemIndex); otherwise the province list is shown at once
     */
    public WZPAddressSelectorDB(Context context, boolean hasSetting, AddressDictManager addressDictManager) {
        this.context = context;
        this.addressDictManager = addressDictManager;
        textSelectedColor = ContextCompat.getColor(context, R.color.color_ff6f00);
        textUnSelectedColor = ContextCompat.getColor(context, R.color.color_757575);
        for (int i = 0; i < LEVELS; i++) {
            lists.add(null);
        }
        view = LayoutInflater.from(context).inflate(R.layout.layout_address_selector_db, null);
        tabs[0] = (TextView) view.findViewById(R.id.address_selector_province);
        tabs[1] = (TextView) view.findViewById(R.id.address_selector_city);
        tabs[2] = (TextView) view.findViewById(R.id.address_selector_county);
        tabs[3] = (TextView) view.findViewById(R.id.address_selector_street);
        indicator = view.findViewById(R.id.address_selector_indicator);
        listView = (ListView) view.findViewById(R.id.address_selector_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lists.get(level) != null) {
                        showLevel(level);
                    }
                }
            });
        }
        view.findViewById(R.id.address_selector_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCloseListener != null) {
                    dialogCloseListener.dialogclose();
                }
            }
        });
        if (!hasSetting) {
            lists.set(0, addressDictManager.getProvinceList());
        }
        showLevel(0);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(WZPOnAddressSelectorListenerDB listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    /** @param textSize in sp, for the tabs and the list */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        showLevel(tabIndex);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = ContextCompat.getColor(context, colorRes);
        showLevel(tabIndex);
    }

    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        showLevel(tabIndex);
    }

    /**
     * Lists of a stored address, street first; a null list is a level not loaded.
     */
    public void setSelectedList(List<LocationAddressSelect> streets, List<LocationAddressSelect> counties,
                                List<LocationAddressSelect> cities, List<LocationAddressSelect> provinces) {
        lists.set(0, provinces);
        lists.set(1, cities);
        lists.set(2, counties);
        lists.set(3, streets);
    }

    /**
     * Names of a stored address, street first, shown on the tabs of levels whose entry is not
     * chosen in their list.
     */
    public void setShowSelectedTitle(String street, String county, String city, String province) {
        titles[0] = province;
        titles[1] = city;
        titles[2] = county;
        titles[3] = street;
        showLevel(tabIndex);
    }

    /**
     * Positions of a stored address in the lists given to setSelectedList, street first, -1 for
     * none. The selector opens on the deepest level reached through chosen entries.
     */
    public void setSelectedItemIndex(int street, int county, int city, int province) {
        int[] given = {province, city, county, street};
        if (lists.get(0) == null) {
            lists.set(0, addressDictManager.getProvinceList());
        }
        int level = 0;
        for (int i = 0; i < LEVELS; i++) {
            List<LocationAddressSelect> list = lists.get(i);
            if (list == null) {
                break;
            }
            level = i;
            selectedIndex[i] = given[i] >= 0 && given[i] < list.size() ? given[i] : -1;
            if (selectedIndex[i] < 0) {
                break;
            }
        }
        clearBelow(level);
        showLevel(level);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int level = tabIndex;
        selectedIndex[level] = position;
        titles[level] = null;
        clearBelow(level);
        LocationAddressSelect entry = lists.get(level).get(position);
        if (level < STREET) {
            List<LocationAddressSelect> children = children(level + 1, entry.getSrId());
            if (WZPAddressSelectorUtil.notEmpty(children)) {
                lists.set(level + 1, children);
                showLevel(level + 1);
                return;
            }
        }
        showLevel(level);
        if (listener != null) {
            listener.onAddressSelected(selected(0), selected(1), selected(2), selected(3));
        }
    }

    private List<LocationAddressSelect> children(int level, String parentId) {
        if (level == 1) {
            return addressDictManager.getCityList(parentId);
        } else if (level == 2) {
            return addressDictManager.getCountyList(parentId);
        }
        return addressDictManager.getStreetList(parentId);
    }

    private LocationAddressSelect selected(int level) {
        List<LocationAddressSelect> list = lists.get(level);
        return list != null && selectedIndex[level] >= 0 ? list.get(selectedIndex[level]) : null;
    }

    private void clearBelow(int level) {
        for (int i = level + 1; i < LEVELS; i++) {
            lists.set(i, null);
            selectedIndex[i] = -1;
            titles[i] = null;
        }
    }

    private void showLevel(int level) {
        tabIndex = level;
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            tab.setVisibility(lists.get(i) != null ? View.VISIBLE : View.GONE);
            LocationAddressSelect entry = selected(i);
            if (entry != null) {
                tab.setText(entry.getName());
            } else if (titles[i] != null && !titles[i].equals("")) {
                tab.setText(titles[i]);
            } else {
                tab.setText(R.string.address_selector_choose);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == level ? textSelectedColor : textUnSelectedColor);
        }
        adapter.notifyDataSetChanged();
        if (selectedIndex[level] >= 0) {
            listView.setSelection(selectedIndex[level]);
        }
        final TextView current = tabs[level];
        current.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = current.getWidth();
                indicator.setLayoutParams(params);
                indicator.setTranslationX(current.getLeft());
            }
        });
    }

    /** Entries of the level on show; the chosen one in the selected colour. */
    private class LevelAdapter extends BaseAdapter {

        private List<LocationAddressSelect> data() {
            List<LocationAddressSelect> list = lists.get(tabIndex);
            return list != null ? list : new ArrayList<LocationAddressSelect>();
        }

        @Override
        public int getCount() {
            return data().size();
        }

        @Override
        public LocationAddressSelect getItem(int position) {
            return data().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_address_selector_db, parent, false));
            item.setText(getItem(position).getName());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            item.setTextColor(position == selectedIndex[tabIndex] ? textSelectedColor : textUnSelectedColor);
            return item;
        }
    }
}
