/*
 * Lists the favorite symbols one row each and reports drags and deletes to a listener; the adapter
 * never edits the list itself. Holders set their listeners once in onCreateViewHolder and read the
 * position when the event fires, so a recycled row reports its current position. The owner changes
 * the list and hands it back through moveItem or updateData, which swap the reference and notify.
 */
package com.seltefen.futures.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.DualIconTextBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

/**
 * The symbols of a favorites page, one row each with name and code, a drag handle that starts a
 * reorder at once and a delete icon.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<String> favorites;
    /**
     * May be null; touches and clicks then do nothing.
     */
    private FavoriteItemListener listener;

    public FavoriteAdapter(Context context, List<String> favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        return favorites == null ? 0 : favorites.size();
    }

    public void setOnItemClickListener(FavoriteItemListener l) {
        this.listener = l;
    }

    /** The list already holds the row of position from at position to. */
    public void moveItem(int from, int to, List<String> favorites) {
        this.favorites = favorites;
        // Only the move is announced, so RecyclerView animates one row instead of rebinding all of
        // them.
        notifyItemMoved(from, to);
    }

    public void updateData(List<String> favorites) {
        this.favorites = favorites;
        // Every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DualIconTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity_add_favorite_quote, parent, false);
        FavoriteViewHolder holder = new FavoriteViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // Listeners are set here and not in onBindViewHolder, so a recycled holder does not get
        // them again.
        holder.bindListeners();
        return holder;
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        // bind reads the holder's own layout position instead of the position argument.
        holder.bind();
    }

    class FavoriteViewHolder extends RecyclerView.ViewHolder {
        // firstIcon: delete, secondIcon: drag handle, firstText: code, secondText: name.
        private DualIconTextBinding binding;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(DualIconTextBinding binding) {
            this.binding = binding;
        }

        public void bind() {
            // The layout position already reflects a move that was just notified.
            String symbol = favorites.get(getLayoutPosition());
            binding.secondText.setText(InstrumentUtils.getInsName(symbol));
            binding.firstText.setText(InstrumentUtils.getShortName(symbol));
        }

        /** Set once at creation; the position is read at event time. */
        @SuppressLint("ClickableViewAccessibility")
        public void bindListeners() {
            binding.secondIcon.setOnTouchListener((v, event) -> {
                // Acting on ACTION_DOWN starts the drag as soon as the handle is touched, with no
                // long press.
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onStartDrag(this);
                }
                // Returning false leaves the touch unconsumed, so the icon still receives the rest
                // of the gesture.
                return false;
            });
            binding.firstIcon.setOnClickListener(v -> {
                // Reads the adapter position at click time, while bind uses the layout position.
                if (listener != null) listener.onDelete(getAdapterPosition());
            });
        }
    }

    public interface FavoriteItemListener {
        /**
         * Receives the holder itself, which is what a drag helper takes to start dragging.
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);

        /**
         * The position of the row whose delete icon was tapped.
         */
        void onDelete(int position);
    }
}
