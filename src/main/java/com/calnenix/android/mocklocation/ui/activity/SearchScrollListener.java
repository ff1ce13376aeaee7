/*
 * Loads the next page of search results and shows the loading view when the list is scrolled to
 * its end.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {

	final SearchActivity activity;

	SearchScrollListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, first 10 plus 5 visible equals total 15, so the end is reached. With 3
		// pages, pages 0 and 1 load more, but page 2 does not.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && activity.poiResult != null) {
			if (activity.currentPage < (activity.poiResult.getPageCount() - 1)) {
				activity.loadingView.setVisibility(View.VISIBLE);
				activity.loadNextPage();
			}
		}
	}

}
