/*
 * Shows navigation entries, each as an icon with a caption, in a RecyclerView. The adapter holds
 * the caller's list by reference and has no click handling of its own. Each row's caption is set
 * as the row view's tag, so any code that holds the view can read back which entry it shows.
 */
package com.seltefen.futures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.TitleIconBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.bean.NavigationRightEntity;

import java.util.List;

public class NavigationRightAdapter extends RecyclerView.Adapter<NavigationRightAdapter.NavigationRightViewHolder> {
    private Context context;
    private List<NavigationRightEntity> navigationItems;

    public NavigationRightAdapter(Context context, List<NavigationRightEntity> navigationItems) {
        this.context = context;
        this.navigationItems = navigationItems;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return navigationItems == null ? 0 : navigationItems.size();
    }

    @Override
    public void onBindViewHolder(NavigationRightViewHolder holder, int position) {
        holder.bindItem();
    }

    @NonNull
    @Override
    public NavigationRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitleIconBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_right_navigation, parent, false);
        NavigationRightViewHolder holder = new NavigationRightViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    class NavigationRightViewHolder extends RecyclerView.ViewHolder {
        private TitleIconBinding binding;

        public NavigationRightViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(TitleIconBinding binding) {
            this.binding = binding;
        }

        public void bindItem() {
            // Uses the holder's layout position to pick the entry, not the position passed to
            // onBindViewHolder.
            int position = getLayoutPosition();
            NavigationRightEntity navigationRightEntity = navigationItems.get(position);
            // A null entry leaves the row's icon, caption and tag from its previous binding.
            if (navigationRightEntity == null) return;
            // The icon is an Android resource id, used directly with setImageResource.
            int icon = navigationRightEntity.getIcon();
            String content = navigationRightEntity.getContent();
            binding.iconImage.setImageResource(icon);
            binding.titleText.setText(content);
            // 使用 setTag 来给 itemView 绑定对应的值
            itemView.setTag(content);
        }
    }
}
