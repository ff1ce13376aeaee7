/*
 * Runs once the favourite-name dialog is shown and puts a SaveButtonListener on its positive
 * button, replacing the dialog's own button handling. Saving then goes through saveFavourite,
 * which closes the dialog only when a name was entered.
 */
package com.calnenix.android.mocklocation.ui.infowindow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.calnenix.android.mocklocation.pojo.LocationData;

class DialogShowListener implements DialogInterface.OnShowListener {
    final MockInfoWindowAdapter owner;
    final AlertDialog dialog;
    final EditText etName;
    final LocationData locationData;

    DialogShowListener(MockInfoWindowAdapter owner, AlertDialog dialog, EditText etName, LocationData locationData) {
        this.owner = owner;
        this.dialog = dialog;
        this.etName = etName;
        this.locationData = locationData;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // The button is looked up here because the dialog creates it when shown.
        Button buttonConfirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonConfirm.setOnClickListener(new SaveButtonListener(this, dialogInterface));
    }
}
