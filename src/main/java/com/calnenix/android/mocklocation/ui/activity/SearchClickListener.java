/*
 * Reads the search box text and starts a search only when it is non-empty. Input made only of
 * spaces still counts as non-empty.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.text.TextUtils;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.searchEdit.getText() + "";
		if (!TextUtils.isEmpty(content)) {
			activity.search(content);
		}
	}

}
