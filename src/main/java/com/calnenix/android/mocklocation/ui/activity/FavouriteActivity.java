/*
 * Shows the saved favourite locations in a list and lets the user tick and delete them.
 * loadFavourites reads every entry from LocationFileStore into favourites and builds a fresh
 * FavouriteAdapter over that list. getView renders each row's name and, while editing is true, a
 * checkbox whose tick comes from the selected set of row positions. enterEditMode sets editing and
 * starts an action mode, exitEditMode clears editing and the selection, and deleteSelected removes
 * the ticked entries from the store before reloading. bindViews must run before initData, since
 * loading sets the adapter on listView.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.LocationFileStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FavouriteActivity extends BaseActivity {

    private ListView listView;

    FavouriteAdapter adapter;

    List<LocationData> favourites = new ArrayList<>();
    /**
     * Row positions, as indices into favourites, of the ticked rows; emptied when edit mode ends.
     */
    HashSet<Integer> selected = new HashSet<>();
    boolean editing;
    LocationFileStore favouriteStore;

    class FavouriteAdapter extends ArrayAdapter<LocationData> {
        LayoutInflater inflater;
        final FavouriteActivity activity = FavouriteActivity.this;

        public FavouriteAdapter(FavouriteActivity activity) {

            // The adapter is given the favourites list object itself, so when loadFavourites swaps
            // in a new list, a new adapter has to be built to show it.
            super(activity.getApplicationContext(), R.layout.item_favourite, R.id.tvTitle, activity.favourites);
            inflater = activity.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.item_favourite, parent, false);
            }
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            LocationData locationData = getItem(position);

            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbDelete);

            textView.setText(locationData.name);

            // Outside edit mode the checkbox is GONE, so it takes no room in the row.
            checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);

            // Rows are recycled, so the listener is set again on every bind to carry the current
            // position, and the tick is set from the selection.
            checkBox.setOnCheckedChangeListener(new FavouriteCheckListener(this, position));
            checkBox.setChecked(selected.contains(position));
            return view;
        }
    }


    private void bindViews() {
        listView = (ListView) findViewById(R.id.listView);
    }

    private void setListeners() {

        listView.setOnItemClickListener(new FavouriteItemClickListener(this));
        listView.setOnItemLongClickListener(new FavouriteLongClickListener(this));

    }


    final void exitEditMode() {
        // The guard makes repeated calls harmless; the refresh hides every checkbox and drops
        // their ticks.
        if (editing) {
            editing = false;
            //清空选择
            selected.clear();
            adapter.notifyDataSetChanged();
        }
    }

    final void enterEditMode() {
        if (!editing) {

            editing = true;

            // Honeycomb and later use the framework action mode; older devices go through
            // startSupportActionMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                startActionMode(new FavouriteActionModeCallback(this));
            } else {
                startSupportActionMode(new FavouriteSupportActionModeCallback(this));
            }


        }
    }

    /**
     * Deletes the checked rows from the store and reloads the list.
     */
    final void deleteSelected() {
        // Positions index the favourites list as it was loaded, so all deletes run before
        // loadFavourites replaces that list.
        for (Integer position : selected) {
            favouriteStore.delete2(favourites.get(position));
        }
        loadFavourites();
    }

    private void initData() {
        actionBar.setTitle(R.string.FavouriteActivityTitle);
        favouriteStore = LocationFileStore.getInstance();
        // Makes sure the store's directory exists before the first load.
        favouriteStore.ensureDir();

        loadFavourites();
    }

    final void loadFavourites() {
        favourites = favouriteStore.loadAll();

        adapter = new FavouriteAdapter(this);
        listView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // listView must be bound first because initData loads the list and sets its adapter on it.
        bindViews();
        initData();
        setListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favourite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_edit:
                enterEditMode();
                break;

        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
