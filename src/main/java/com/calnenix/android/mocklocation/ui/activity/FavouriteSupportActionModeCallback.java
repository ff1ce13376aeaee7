/*
 * The same favourites edit flow as the framework callback, built on the support library's
 * ActionMode. Creating the mode inflates the edit menu and redraws the rows, the delete item
 * removes the checked rows and ends the mode, and ending the mode leaves editing.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.calnenix.android.mocklocation.R;

/**
 * 收藏编辑模式（Honeycomb以下）
 */
class FavouriteSupportActionModeCallback implements ActionMode.Callback {

	final FavouriteActivity activity;

	FavouriteSupportActionModeCallback(FavouriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.favourite_edit, menu);
		// Redraws the rows so that their check boxes show.
		activity.adapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// false: nothing in the menu is changed after creation.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.action_delete) {
			activity.deleteSelected();
			// Finishing leads to onDestroyActionMode, which calls exitEditMode.
			mode.finish();
		}
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		activity.exitEditMode();
	}

}// end class FavouriteSupportActionModeCallback
