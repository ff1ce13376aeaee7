/*
 * Click handler for the dialog's positive button that reads the name field and location from its
 * DialogShowListener and hands them, with the dialog, to saveFavourite.
 */
package com.calnenix.android.mocklocation.ui.infowindow;

import android.content.DialogInterface;
import android.view.View;

class SaveButtonListener implements View.OnClickListener {
    final DialogShowListener parent;
    final DialogInterface dialogInterface;

    SaveButtonListener(DialogShowListener parent, DialogInterface dialogInterface) {
        this.parent = parent;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onClick(View v) {
        parent.owner.saveFavourite(parent.etName, parent.locationData, dialogInterface);
    }
}
