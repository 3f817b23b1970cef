/*
 * Declares a callback that receives selected address records as a varargs array, so any number of
 * records can be passed in one call.
 */
package com.torvotra.gwt3.apply.attendance.registration.addressSelect;

import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;

public interface WZPOnAddressSelectorListenerDB {
    void onAddressSelected(LocationAddressSelect... locationAddressSelect);

}
