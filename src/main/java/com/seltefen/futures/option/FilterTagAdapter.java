/*
 * Shows a list of tag strings as tappable chips and keeps the chosen ones in selectedTags, with
 * the selection behaviour picked by selectMode. Each holder gets its binding and click listener
 * once, at creation. Binding a row only restyles its chip by whether its text is in selectedTags.
 * A tap passes the chip's text to toggleTag, which updates selectedTags and then either restyles
 * the tapped chip in place or calls notifyDataSetChanged when other chips may change. It then
 * reports the row position to the listener. Selection is matched by text, so rows with equal text
 * share one selected state.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.TitleBinding2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.FilterViewHolder> {

    // 0：多选；1：多选，"全部"与其他标签互斥；2：单选
    private int selectMode;
    private Context context;
    private List<String> tags;
    /**
     * Starts with the single tag given to the constructor. After a tap it is never empty: a
     * removal is refused when it would drop the last entry, and every clear() is followed by an
     * add().
     */
    private List<String> selectedTags = new ArrayList<>();
    /**
     * Called with the tapped row's position at the end of toggleTag, unless the tap was refused
     * with a toast.
     */
    private OnItemSelectListener itemSelectListener;

    /**
     * mode takes one of the values listed in the comment above selectMode; with any other value a
     * tap changes nothing, but the listener is still called.
     */
    public FilterTagAdapter(Context context, List<String> tags, String selectedTag, int mode) {
        this.context = context;
        this.tags = tags;
        selectMode = mode;
        selectedTags.add(selectedTag);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Only restyles the chip; the click listener attached in onCreateViewHolder reads the chip's
     * current text, so it stays correct when the holder is rebound to another row.
     */
    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bindTag();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitleBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_view_filter_quote, parent, false);
        FilterViewHolder holder = new FilterViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.bindClickListener();
        return holder;
    }

    /**
     * 设置点击事件
     * @param l 接口
     */
    public void setOnItemSelectListener(OnItemSelectListener l) {
       this.itemSelectListener = l;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * ViewHolder
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private TitleBinding2 binding;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }

        private void bindTag() {
            if (tags == null) return;
            if (tags.size() == 0) return;
            String tag = tags.get(getLayoutPosition());
            binding.titleText.setText(tag);
            // Both branches set background and text colour, because a recycled holder may still
            // show the previous row's style.
            if (selectedTags.contains(tag)) {
                binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_selected_background));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label_selected));
            } else {
                binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_background));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label));
            }
        }

        public void setBinding(TitleBinding2 binding) {
            this.binding = binding;
        }

        private void bindClickListener() {
            // The tag is read from the displayed text at click time rather than captured here,
            // because this listener stays with the holder across every row it is bound to.
            binding.titleText.setOnClickListener(v -> toggleTag(binding.titleText.getText().toString()));
        }

        /**
         * Applies one tap according to selectMode. Example in mode 1 with {A, B} selected: tapping
         * A leaves {B} and restyles only this chip. Tapping 全部 gives {全部} and refreshes all rows
         * so that A and B lose their highlight. Tapping B when only {B} is left shows a toast and
         * returns.
         */
        private void toggleTag(String tag) {
            switch (selectMode) {
                case 0:
                    if (selectedTags.contains(tag)) {
                        // Deselecting the last selected tag is refused so the selection never
                        // becomes empty; returning here also skips the listener.
                        if (selectedTags.size() == 1) {
                            ToastUtils.showToast("至少保留一个标签");
                            return;
                        }
                        binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_background));
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label));
                        selectedTags.remove(tag);
                    } else {
                        binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_selected_background));
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label_selected));
                        selectedTags.add(tag);
                    }
                    break;
                case 1:
                    if (selectedTags.contains(tag)) {
                        if (selectedTags.size() == 1) {
                            ToastUtils.showToast("至少保留一个标签");
                            return;
                        }
                        binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_background));
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label));
                        selectedTags.remove(tag);
                    } else {
                        // 全部 excludes every other tag. Choosing it, or choosing any tag while it
                        // is selected, replaces the whole selection with the tapped tag, and a
                        // full refresh is needed because other visible chips change style.
                        if ("全部".equals(tag) || selectedTags.contains("全部")) {
                            selectedTags.clear();
                            selectedTags.add(tag);
                            notifyDataSetChanged();
                        } else {
                            binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_view_quote_filter_item_selected_background));
                            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.quote_filter_popup_view_button_label_selected));
                            selectedTags.add(tag);
                        }
                    }
                    break;
                case 2:
                    // Single choice: tapping the selected tag cannot clear it, while tapping
                    // another one replaces it and refreshes all rows so the old chip loses its
                    // highlight.
                    if (selectedTags.contains(tag)) {
                        ToastUtils.showToast("至少保留一个标签");
                        return;
                    } else {
                        selectedTags.clear();
                        selectedTags.add(tag);
                        notifyDataSetChanged();
                    }
                    break;
            }
            // Reached after a tap changed selectedTags, or after a tap in an unlisted mode that
            // changed nothing.
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelect(getLayoutPosition());
            }
        }
    }
}
