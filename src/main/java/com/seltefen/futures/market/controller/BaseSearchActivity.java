/*
 * Holds the state shared by screens that edit one favourites group: the group title and its
 * comma-joined instrument list from the launching intent. It wires the clear button and a text
 * watcher that forwards every edit to the overridable onSearchTextChanged hook, and on finishing
 * returns the latest list and title as the activity result. toggleFavorite adds or removes one id
 * through the repository and changes local state only when the reply confirms it. Subclasses must
 * assign searchEdit and clearButton before initEvents runs.
 */
package com.seltefen.futures.market.controller;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;

import org.json.JSONObject;

public class BaseSearchActivity extends BaseActivity {

    protected String instruments = "";
    protected String groupTitle = "";
    protected String sourceActivity;
    protected EditText searchEdit;
    protected ImageView clearButton;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent the fields keep their defaults, an empty list and an empty title.
        if (intent == null) return;
        groupTitle = intent.getStringExtra("title");
        instruments = intent.getStringExtra("ins");
        sourceActivity = intent.getStringExtra("source_activity");
    }

    @Override
    protected void initEvents() {
        // Clearing the editable also fires the watcher below, which hides the button and reports
        // an empty search.
        clearButton.setOnClickListener(v -> searchEdit.getEditableText().clear());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() == 0)
                    clearButton.setVisibility(View.INVISIBLE);
                else
                    clearButton.setVisibility(View.VISIBLE);
                onSearchTextChanged(str);
            }
        });
    }

    protected void onSearchTextChanged(String str) {}

    protected void clearCurrentActivity() {
        hideKeyboard();
        Intent intent = new Intent();
        // The caller always receives the current list, whether or not anything changed.
        intent.putExtra("ins", instruments);
        intent.putExtra("title", groupTitle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes with a result first, then the key still reaches the default handling.
            clearCurrentActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void toggleFavorite(View item, String instrument_id, OnItemSelectListener listener) {
        if (TextUtils.isEmpty(instrument_id)) return;
        // 已在自选中则删除, 否则添加
        boolean isActive = InstrumentUtils.insListContains(instruments, instrument_id);
        String s_ins_list = InstrumentUtils.updateInsList(instruments, instrument_id, isActive);
        MarketRepositoryProvider.getRepository().updateInsList(groupTitle, s_ins_list, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity entity) {
                try {
                    // A reply that still contains a removed id, or lacks an added one, leaves the
                    // icon, `instruments` and the listener untouched.
                    if (isActive) {
                        if (InstrumentUtils.insListContains(entity.insList, instrument_id))
                            return;
                        ((ImageView) item).setImageResource(R.drawable.activity_search_add_icon);
                    } else {
                        if (!InstrumentUtils.insListContains(entity.insList, instrument_id))
                            return;
                        ((ImageView) item).setImageResource(R.drawable.view_popup_change_password_right_icon);
                    }
                    // Updated before the listener runs, so the listener sees the confirmed list.
                    instruments = entity.insList;
                    listener.onItemSelect(instrument_id);
                    try {
                        int quoteCounts = TextUtils.isEmpty(entity.insList) ? 0 : entity.insList.split(",").length;
                        JSONObject data = new JSONObject();
                        data.put("self_quote_number", quoteCounts);
                        Analytics.trackEvent("edit_self_quote", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmpty() {
            }
        });
    }
    public interface OnItemSelectListener {
        void onItemSelect(String s);
    }

}
