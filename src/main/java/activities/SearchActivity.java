/*
 * Provides a search field that queries the local database across six content types as the text
 * changes, and shows the hits in one scrolling list. Each new query runs all six DatabaseManager
 * searches, builds a flat list of section titles and capped result rows, and passes it to
 * SearchAdapter. Submitting goes through the same path and then hides the keyboard. A query equal
 * to the stored queryString is skipped, and both the back image and the home menu item close the
 * screen.
 */
package activities;

import Adapters.SearchAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;
import GreenDAO.table_artist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends FragmentActivity implements SearchView.OnQueryTextListener, View.OnTouchListener {


    private SearchView mSearchView;
    private InputMethodManager mImm;
    ImageView ImageView_back;
    private String queryString;
    private FastScrollRecyclerView recyclerView;
    private SearchAdapter adapter;
    /**
     * Starts empty so that the adapter and a blank query have a list before any search runs; each
     * non-blank query replaces it with a new ArrayList.
     */
    private List searchResults = Collections.emptyList();
    DatabaseManager db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView = (SearchView) findViewById(R.id.searchView);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getString(R.string.search_library));
        mSearchView.setIconifiedByDefault(false);
        // Expanded at once, so the text field is already open when the screen appears.
        mSearchView.setIconified(false);

        // The inner text field and plate are looked up with ids taken from the R class of the
        // com.facebook.ads package; the text and hint are made white, and the plate gets a fully
        // transparent background and a very large minimum width.
        int searchTextId = com.facebook.ads.R.id.search_src_text;
        EditText editText = (EditText) mSearchView
                .findViewById(searchTextId);
        View viewById = mSearchView.findViewById(com.facebook.ads.R.id.search_plate);
        viewById.setBackgroundColor(0x000000);
        viewById.setMinimumWidth(10000);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        db = new DatabaseManager(SearchActivity.this);
        ImageView_back = (ImageView) findViewById(R.id.ImageView_back);

        recyclerView = (FastScrollRecyclerView) findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SearchAdapter(this);
        recyclerView.setAdapter(adapter);
        ImageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {

        // Reuses the change path. If the text matches the last query, that path returns early, so
        // submitting then only hides the keyboard.
        onQueryTextChange(query);

        hideInputManager();

        return true;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        // Skips repeats. While queryString is still null, equals returns false, so the first query
        // always runs.
        if (query.equals(queryString)) {
            return true;
        }
        queryString = query;

        // Text that is only whitespace counts as blank, which clears the list and refreshes the
        // adapter instead of searching.
        if (!queryString.trim().equals("")) {
            searchResults = new ArrayList<>();

            List songs = db.searchSongs(queryString);
            List albums = db.searchAlbums(queryString);
            List playlists = db.searchPlaylists(queryString);
            List<Table_feeds> feeds = db.searchFeeds(queryString);
            List galleries = db.searchGallaries(queryString);
            List<table_artist> artists = db.searchArtists(queryString);

            // Results form one flat list: a String header, then at most 10 items, for each
            // category that has hits. Order is tracks, albums, playlists, feeds, galleries, artists. For
            // example, 14 songs and 3 artists give 1 + 10 + 1 + 3 = 15 entries. The adapter has to
            // tell the headers apart from the rows.
            if (!songs.isEmpty()) {
                searchResults.add(getString(R.string.Tracks));
            }
            // A list of 10 or more is cut to a subList view of its first 10, while a shorter or
            // empty list is added whole; addAll copies the entries into searchResults.
            searchResults.addAll(songs.size() >= 10 ? songs.subList(0, 10) : songs);
            if (!albums.isEmpty()) {
                searchResults.add(getString(R.string.Nav_item_3));
            }
            searchResults.addAll(albums.size() >= 10 ? albums.subList(0, 10) : albums);
            if (!playlists.isEmpty()) {
                searchResults.add(getString(R.string.Playlist));
            }
            searchResults.addAll(playlists.size() >= 10 ? playlists.subList(0, 10) : playlists);
            if (!feeds.isEmpty()) {
                searchResults.add(getString(R.string.Nav_item_10));
            }
            searchResults.addAll(feeds.size() >= 10 ? feeds.subList(0, 10) : feeds);
            if (!galleries.isEmpty()) {
                searchResults.add(getString(R.string.galleries));
            }
            searchResults.addAll(galleries.size() >= 10 ? galleries.subList(0, 10) : galleries);
            if (!artists.isEmpty()) {
                searchResults.add(getString(R.string.artists));
            }
            searchResults.addAll(artists.size() >= 10 ? artists.subList(0, 10) : artists);


        } else {
            searchResults.clear();
            adapter.updateSearchResults(searchResults);
            adapter.notifyDataSetChanged();

        }

        // The adapter receives the same list object that the next query replaces or clears.
        adapter.updateSearchResults(searchResults);
        adapter.notifyDataSetChanged();


        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideInputManager();

        return false;
    }

    /**
     * hides the keyboard and clear focus if search view is focused
     */
    public void hideInputManager() {
        if (mSearchView != null) {

            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }

            mSearchView.clearFocus();

        }
    }
}
