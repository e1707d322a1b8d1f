// Stand-in for the AutoCompleteSearchView library (com.amsen.par.searchview): a text field that hands a submitted query to its listener.
package com.amsen.par.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class AutoCompleteSearchView extends EditText implements TextView.OnEditorActionListener {
    public OnQueryTextListener queryTextListener;

    public AutoCompleteSearchView(Context context) {
        super(context);
        setSingleLine(true);
        setOnEditorActionListener(this);
    }

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnEditorActionListener(this);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    /** Any editor action (search, done, enter) submits the text typed so far. */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (queryTextListener == null) {
            return false;
        }
        return queryTextListener.onQueryTextSubmit(getText().toString());
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
    }
}
