/*
 * Edits the user's list of K-line durations. Rows can be dragged, deleted or moved to the top, and
 * a footer row at the end opens an add action. The adapter keeps its own copy of the items. Each
 * delete or move writes the whole list, joined by commas, to the preference klineDurationDefault.
 * Move-to-top and add are passed to OnDurationActionListener. Dragging only starts if an
 * ItemTouchHelper was set beforehand.
 */
package com.seltefen.futures.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.ImageTextBinding;
import com.seltefen.futures.databinding.TitleBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class KlineDurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnDurationActionListener listener;
    private ItemTouchHelper itemTouchHelper;
    private Context context;
    private List<String> items = new ArrayList<>();

    public KlineDurationAdapter(Context context, List<String> items) {
        this.context = context;
        // The given items are copied into the adapter's own list, so later changes to the caller's
        // list do not show here.
        this.items.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last duration is the footer. For example, with four durations,
        // positions 0 to 3 are durations and position 4 gets view type 1.
        if (position == items.size()) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        // An empty list still shows one row, the footer, so the add action stays reachable.
        if (items.size() == 0) {
            return 1;
        }
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DurationViewHolder) { // 回调过来的ViewHolder 是DurationViewHolder
            DurationViewHolder durationViewHolder = (DurationViewHolder) holder;
            durationViewHolder.bindItem();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TitleBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.view_footer, parent, false);
            FooterViewHolder holder = new FooterViewHolder(binding.getRoot());
            holder.setBinding(binding);
            holder.bindFooter();
            return holder;
        } else {
            ImageTextBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_kline_duration, parent, false);
            DurationViewHolder holder = new DurationViewHolder(binding.getRoot());
            holder.setBinding(binding);
            holder.bindActions();
            return holder;
        }

    }

    public class DurationViewHolder extends RecyclerView.ViewHolder {
        private ImageTextBinding binding;

        public DurationViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ImageTextBinding binding) {
            this.binding = binding;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindItem() {
            if (items == null || items.size() == 0) return;
            int position = getLayoutPosition();
            String item = items.get(position);
            // An empty entry leaves the row's text as it was.
            if (item.isEmpty()) return;
            binding.titleText.setText(item);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindActions() {
            // 按下拖动图标时开始拖拽
            binding.secondIcon.setOnTouchListener((view, event) -> {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (itemTouchHelper != null) {
                            itemTouchHelper.startDrag(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            binding.thirdIcon.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                try {
                    int position = getLayoutPosition();
                    // Position 0 is left out because that row is already at the top. Footer
                    // positions are left out as well.
                    if (position > 0 && position < items.size()) {
                        listener.onMoveToTopClick(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // 点击删除
            binding.firstIcon.setOnClickListener(v -> {
                try {
                    int position = getLayoutPosition();
                    // Deletion is refused when the list holds exactly three durations.
                    if (items.size() == 3) {
                        ToastUtils.showToast("至少保留三个周期");
                        return;
                    }
                    if (position >= 0 && position < items.size()) {
                        // The list changes before the notification, so the adapter's count already
                        // matches when RecyclerView handles the removal.
                        items.remove(position);
                        notifyItemRemoved(position);
                        // 每次删除后，自动保存
                        saveDurations();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private TitleBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(TitleBinding binding) {
            this.binding = binding;
        }

        public void bindFooter() {
            binding.titleText.setText(context.getResources().getString(R.string.add_kline_duration_activity_footer));
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        }
    }

    public void setmOnItemClickListener(OnDurationActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void saveDurations() {
        // For example, items a, b and c are stored as "a,b,c". Entries that themselves contain
        // commas would not split back the same way.
        String itemsStr = TextUtils.join(",", items);
        PreferencesUtils.put(BaseApplication.getAppContext(), "klineDurationDefault", itemsStr);
    }

    /**
     * Remove-then-insert keeps the other items in order. For example, moving 0 to 2 in [a,b,c]
     * gives [b,c,a]. Both indexes must lie within the duration list; the footer position is not
     * valid.
     */
    public void moveItem(int fromPosition, int toPosition) {
        String item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
        saveDurations();
    }

    public interface OnDurationActionListener {
        void onMoveToTopClick(int position);

        void onAddClick();
    }
}
