// Stand-in for the search SDK's PoiSearch (the real one asks its maker's servers): answers, later on
// the main looper, with the requested page of the stand-in table's places whose name holds the keyword.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        int pageNum;
        int pageSize = 20;

        /**
         * The category argument is ignored in this stub, so places match by keyword in the title
         * alone, unlike the SDK, which also filters by category.
         */
        public Query(String keyword, String category) {
            this.keyword = keyword;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            if (place.getTitle().contains(query.keyword)) found.add(place);
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)),
                (found.size() + query.pageSize - 1) / query.pageSize);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, 0));
    }
}
