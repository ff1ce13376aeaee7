/*
 * Appends one page of POI results to the search screen. The loading footer is hidden for every
 * answer, and only code 0 with a non-null result adds items and replaces poiResult.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 地点搜索结果监听器
 */
class SearchResultListener implements PoiSearch.OnPoiSearchListener {

	final SearchActivity activity;

	SearchResultListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		activity.loadingView.setVisibility(View.GONE);

		// A failed or null answer leaves the list and poiResult as they were.
		if (rCode == 0 && result != null) {
			activity.poiResult = result;
			activity.poiItems.addAll(result.getPois());
			activity.adapter.notifyDataSetChanged();
		}
	}

}// end class SearchResultListener
