/*
 * Makes the keyboard's search action behave like the search button by clicking it. Returning true
 * marks that action handled; other actions return false and get default handling.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isSubmit = false;

		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.searchButton.performClick();

			isSubmit = true;
		}

		return isSubmit;
	}

}
