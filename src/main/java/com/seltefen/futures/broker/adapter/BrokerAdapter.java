/*
 * Shows a flat list of FormatBrokerEntity rows in a RecyclerView. A row whose left broker is null
 * is drawn as a group header with its title; any other row is a child with up to three broker
 * cells. getItemViewType picks the kind from the entity, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. When a child cell is tapped, the holder reads the same
 * shared list at its layout position, builds a text from the row title and broker name, and passes
 * it to the listener set through setOnClickListener.
 */
package com.seltefen.futures.broker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.user.model.bean.Broker;
import com.seltefen.futures.user.model.bean.FormatBrokerEntity;

import java.util.List;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.BrokerViewHolder> {

    /**
     * These two values only need to differ from each other; getItemViewType returns one of them
     * and both switches below branch on them.
     */
    private static final int ITEM_TYPE_GROUP = 2561;
    private static final int ITEM_TYPE_CHILD = 2562;

    //数据源
    private List<FormatBrokerEntity> brokers;
    private OnBrokerClickListener listener;

    /**
     * Holds the caller's list reference itself. This class never calls a notify method, so the
     * caller must notify after changing the list.
     */
    public BrokerAdapter(Context context, List<FormatBrokerEntity> list) {
        this.brokers = list;
    }


    @Override
    public int getItemCount() {
        return brokers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the left cell decides the type, so a child row must fill its left broker or it is
        // shown as a header.
        if (brokers.get(position).getLeft() == null) {
            return ITEM_TYPE_GROUP;
        }
        return ITEM_TYPE_CHILD;
    }

    public void setOnClickListener(OnBrokerClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrokerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields the two handled constants, so the default branch leaves
        // holder null only for a type this adapter never produces.
        BrokerViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_CHILD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_broker_child, parent, false);
                holder = new BrokerChildViewHolder(view);
                break;
            case ITEM_TYPE_GROUP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_broker_group, parent, false);
                holder = new BrokerGroupViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BrokerViewHolder holder, int position) {
        FormatBrokerEntity entity = brokers.get(position);
        switch (getItemViewType(position)) {
            case ITEM_TYPE_CHILD:
                BrokerChildViewHolder brokerChildViewHolder = (BrokerChildViewHolder) holder;
                Broker left = entity.getLeft();
                Broker center = entity.getCenter();
                Broker right = entity.getRight();
                // Empty cells get an empty string so that a recycled holder does not keep names
                // from its previous row.
                brokerChildViewHolder.leftText.setText(left == null ? "" : left.getBroker());
                brokerChildViewHolder.centerText.setText(center == null ? "" : center.getBroker());
                brokerChildViewHolder.rightText.setText(right == null ? "" : right.getBroker());
                // The divider is hidden under the last row and under a child that is followed by a
                // header, and shown between two children. For rows [group, child, child, group,
                // child], position 1 shows it, and positions 2 and 4 hide it.
                int next = position + 1;
                if (position < brokers.size() - 1) {
                    if (next < brokers.size()) {
                        if (getItemViewType(next) == ITEM_TYPE_GROUP) {
                            brokerChildViewHolder.divider.setVisibility(View.INVISIBLE);
                        } else {
                            brokerChildViewHolder.divider.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    brokerChildViewHolder.divider.setVisibility(View.INVISIBLE);
                }
                break;
            case ITEM_TYPE_GROUP:
                BrokerGroupViewHolder brokerGroupViewHolder = (BrokerGroupViewHolder) holder;
                brokerGroupViewHolder.title.setText(entity.getTitle());
                break;
            default:
                break;
        }
    }

    abstract static class BrokerViewHolder extends RecyclerView.ViewHolder {
        public BrokerViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BrokerChildViewHolder extends BrokerViewHolder {
        public TextView leftText;
        public TextView centerText;
        public TextView rightText;
        public View divider;

        public BrokerChildViewHolder(View itemView) {
            super(itemView);
            leftText = itemView.findViewById(R.id.left);
            centerText = itemView.findViewById(R.id.center);
            rightText = itemView.findViewById(R.id.right);
            divider = itemView.findViewById(R.id.divider);

            // The indexes 1, 2 and 3 select the left, center and right broker in getBrokerText. An
            // empty result means the cell has no broker, so the tap is dropped.
            leftText.setOnClickListener(v -> {
                String brokerText = getBrokerText(1);
                if (brokerText.isEmpty()) return;
                if (listener != null) {
                    listener.onLeftClick(brokerText);
                }
            });

            centerText.setOnClickListener(v -> {
                String brokerText = getBrokerText(2);
                if (brokerText.isEmpty()) return;
                if (listener != null) {
                    listener.onCenterClick(brokerText);
                }
            });

            rightText.setOnClickListener(v -> {
                String brokerText = getBrokerText(3);
                if (brokerText.isEmpty()) return;
                if (listener != null) {
                    listener.onRightClick(brokerText);
                }
            });
        }

        /**
         * @param postion 1 left， 2 center， 3 right
         */
        private String getBrokerText(int postion) {
            // The row is looked up at click time by layout position, not at bind time. broke
            // starts as the left broker, so an index outside 1 to 3 acts like left.
            FormatBrokerEntity entity = brokers.get(getLayoutPosition());
            Broker broke = entity.getLeft();
            switch (postion) {
                case 1:
                    broke = entity.getLeft();
                    break;
                case 2:
                    broke = entity.getCenter();
                    break;
                case 3:
                    broke = entity.getRight();
                    break;
            }
            if (broke == null) return "";
            String title = entity.getTitle();
            boolean isValid = broke.isValid();
            String brokerText = broke.getBroker();
            // An invalid broker gets a trailing space, and the row title is prefixed unless it is
            // "其他". For example, title "A" with invalid broker "B" gives "AB ", and with a valid
            // one gives "AB".
            if (!isValid) {
                brokerText += " ";
            }
            if (!"其他".equals(title)) {
                brokerText = title + brokerText;
            }
            return brokerText;
        }
    }

    class BrokerGroupViewHolder extends BrokerViewHolder {
        public TextView title;

        public BrokerGroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Each method receives the text built by getBrokerText for the column that was tapped.
     */
    public interface OnBrokerClickListener {

        void onLeftClick(String broker);

        void onCenterClick(String broker);

        void onRightClick(String broker);
    }
}
