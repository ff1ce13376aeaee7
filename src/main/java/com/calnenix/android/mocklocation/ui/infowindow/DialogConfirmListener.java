/*
 * Handles the positive button of the favourite-name dialog on the path taken before Froyo, passing
 * the name field and the location it was built with to MockInfoWindowAdapter.saveFavourite.
 */
package com.calnenix.android.mocklocation.ui.infowindow;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calnenix.android.mocklocation.pojo.LocationData;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MockInfoWindowAdapter owner;
    final EditText etName;
    final LocationData locationData;

    DialogConfirmListener(MockInfoWindowAdapter owner, EditText etName, LocationData locationData) {
        this.owner = owner;
        this.etName = etName;
        this.locationData = locationData;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.saveFavourite(etName, locationData, dialogInterface);
    }
}
