/*
 * Lets the user reorder the list of K-line periods by long-press drag, move a row to the top, or
 * open a page that adds periods. The list is read from the comma-separated preference
 * klineDurationDefault. It is read again when the add page returns RESULT_OK. The adapter saves
 * the order once each drag ends. Leaving through any key press or menu item posts an
 * UpdateDurationsEvent.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.eventbusbean.UpdateDurationsEvent;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.SingleListBinding;
import com.seltefen.futures.adapter.KlineDurationAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * k线周期设置页面
 */

public class KlineDurationActivity extends BaseActivity {

    private KlineDurationAdapter adapter;
    private SingleListBinding durationBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_kline_duration;
        title = "K线周期设置";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        durationBinding = ((SingleListBinding) binding);
        // An empty preference splits into a single empty string, so the list then has one blank
        // row. Example: "a,b,c" gives three rows, and "a,b," gives two, because split drops
        // trailing empty strings.
        String durationString = (String) PreferencesUtils.get(appContext, "klineDurationDefault", "");
        String[] items = durationString.split(",");
        // The array is copied into a resizable ArrayList, because the fixed-size list from
        // Arrays.asList rejects add and remove.
        ArrayList<String> itemList = new ArrayList<>(Arrays.asList(items));
        adapter = new KlineDurationAdapter(this, itemList);
        durationBinding.list.setLayoutManager(new LinearLayoutManager(this));
        durationBinding.list.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows vertical drags only. Swipe flags are 0, so onSwiped is never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Runs at each step of a drag and moves the row by one slot in the adapter.
                // Returning true tells the helper the move took place.
                adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // A drag starting gives a 70 ms vibration.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //震动一下提示用户
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
                // The state goes back to IDLE when the row is dropped, so the order is saved once
                // per drag rather than at every step.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    adapter.saveDurations();
                }
            }
        });

        itemTouchHelper.attachToRecyclerView(durationBinding.list);
        // The adapter keeps a reference to the same helper that is attached to the list.
        adapter.setItemTouchHelper(itemTouchHelper);
    }

    @Override
    protected void initEvents() {
        adapter.setmOnItemClickListener(new KlineDurationAdapter.OnDurationActionListener() {
            @Override
            public void onMoveToTopClick(int position) {
                // The top icon moves the row to the top and then scrolls there so the moved row
                // is visible.
                adapter.moveItem(position,0);
                durationBinding.list.scrollToPosition(0);
            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(KlineDurationActivity.this, AddKlineDurationActivity.class);
                // Request code 8 is the one matched in onActivityResult.
                startActivityForResult(intent, 8);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the list is rebuilt from the same preference, so added periods appear only
        // if the add page stored them there. Any other result keeps the current rows.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                String durationString = (String) PreferencesUtils.get(appContext, "klineDurationDefault", "");
                String[] items = durationString.split(",");
                ArrayList<String> itemList = new ArrayList<>(Arrays.asList(items));
                adapter.setItems(itemList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts an update event on every key press, not only Back, and does so before the base
        // class handles the key.
        UpdateDurationsEvent durationEvent = new UpdateDurationsEvent();
        EventBus.getDefault().post(durationEvent);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, posts the update event before the base
        // class handles it.
        UpdateDurationsEvent durationEvent = new UpdateDurationsEvent();
        EventBus.getDefault().post(durationEvent);
        return super.onOptionsItemSelected(item);
    }
}
