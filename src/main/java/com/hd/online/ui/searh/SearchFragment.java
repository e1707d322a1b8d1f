/*
 * Builds the search screen: a search box whose queries go to SearchQueryListener, one MoviesViews
 * row per comma-separated genre stored under "genre", and a fixed list of 20 genre entries. That
 * list is handed to RecyclerSetup together with the fragment, whose categoryRecyclerView and
 * layoutHome are bound first. Each listener is built with this fragment.
 */
package com.hd.online.ui.searh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;
import app.search.ui.RecyclerSetup;
import app.search.ui.SearchQueryListener;
import app.search.ui.SearchViewListener;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.hd.online.view.MoviesViews;
import com.quick.mycalculator.R;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

    public RecyclerView categoryRecyclerView;
    public LinearLayout layoutHome;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        AutoCompleteSearchView searchView = root.findViewById(R.id.svText);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        this.categoryRecyclerView = root.findViewById(R.id.rcGenres);
        // layoutHome must be bound here, before the genre loop adds rows to it.
        this.layoutHome = root.findViewById(R.id.layout_home);

        String genrePref = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("genre","");

        // An empty or missing preference still splits into one element, the empty string, so one
        // row is added with an empty key.
        String[] genres = genrePref.split(",");
        for (int i = 0; i < genres.length; i++) {
            MoviesViews moviesViews = new MoviesViews(getContext());
            moviesViews.setup();
            // Each row is added to layoutHome before its load starts, in stored order. "Action" is
            // loaded as "action" with the label "ACTION".
            this.layoutHome.addView(moviesViews);
            moviesViews.load(getActivity(), genres[i].toLowerCase(), genres[i].toUpperCase(), new SearchViewListener(this));
        }
        ArrayList arrayList = new ArrayList();
        int k = 0;
        String[] genreNames = {"Action","Animation","Adventure", "Biography", "Comedy", "Crime", "Drama", "Family", "Fantasy", "History", "Horror", "Music", "Musical", "Mystery", "Romance", "Sci-fi", "Short", "Sport", "Thriller","Western"};
        // The bound must equal genreNames.length (20). Each name is shown as written and sent lowercased,
        // so "Sci-fi" becomes "sci-fi".
        while (k < 20){
            KeyValue keyValue = new KeyValue();
            keyValue.name = genreNames[k].toString();
            keyValue.value = genreNames[k].toString().toLowerCase();
            arrayList.add(keyValue);
            k ++;
        }

        // Called from onCreateView on the main thread, so this runs before the view is returned.
        // It needs categoryRecyclerView, which is assigned above.
        getActivity().runOnUiThread(new RecyclerSetup(this,arrayList));
        return root;
    }
}
