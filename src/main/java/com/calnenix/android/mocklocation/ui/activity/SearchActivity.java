/*
 * Paged place search. search resets the page, the results and the list, then requests page 0.
 * loadNextPage advances the page and requests it with the same keyword. Each answer goes to a new
 * SearchResultListener, which appends the results. The adapter wraps poiItems directly, so changes
 * to that list appear after notifyDataSetChanged.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnenix.android.mocklocation.R;

import java.util.ArrayList;

/**
 * 地点搜索页面，列表到底时加载下一页
 */
public class SearchActivity extends BaseActivity {

    static final int PAGE_SIZE = 10;

    private ListView listView;
    private String keyword;

    EditText searchEdit;
    Button searchButton;
    View loadingView;
    ArrayList<PoiItem> poiItems = new ArrayList<>();
    ArrayAdapter<PoiItem> adapter;
    /**
     * The last successful result; it is null after a new search until the first page answers.
     */
    PoiResult poiResult;
    /**
     * Zero-based page number sent with each query.
     */
    int currentPage;

    /**
     * 新的搜索，从第0页开始并清空列表
     */
    final void search(String keyword) {
        this.keyword = keyword;
        currentPage = 0;
        poiResult = null;
        poiItems.clear();
        // The old results disappear at once, before any answer arrives.
        adapter.notifyDataSetChanged();
        searchPage();
    }

    final void loadNextPage() {
        // The page advances before the request and stays advanced even if the request fails.
        ++currentPage;
        searchPage();
    }

    private void searchPage() {
        // An empty type filter. The keyword is the one from the last search call, so search must
        // run before loadNextPage.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new SearchResultListener(this));
        poiSearch.searchPOIAsyn();
    }

    private void bindViews() {
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        searchButton = (Button) findViewById(R.id.searchButton);
        listView = (ListView) findViewById(R.id.list);
        // The loading footer starts hidden; it is added before setAdapter, as older ListView
        // versions require.
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        listView.addFooterView(loadingView);
        // Each PoiItem is shown through its toString.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, poiItems);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        listView.setOnScrollListener(new SearchScrollListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bindViews();
        setListeners();
    }
}
