/*
 * Applies a chosen volume type to the condition-order screen: "指定" restores the saved custom
 * volume into the editable box and asks for input, while "全部" fills the box with that word and
 * refreshes the order.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class ConditionOrderQuantityListener implements OnItemSelectListener {

    final ConditionOrderActivity activity;

    ConditionOrderQuantityListener(ConditionOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        ConditionOrderActivity activity = (ConditionOrderActivity) this.activity;
        activity.binding.tvVolumeType.setText(content);
        // Any other text only changes the type label, leaving the volume box and its summary
        // untouched.
        switch (content) {
            case "指定":
                // Restore the last custom volume, then reset it to the default of one lot
                activity.binding.etVolume.setText(activity.customVolume);
                activity.binding.etVolume.setSelection(activity.customVolume.length());
                activity.binding.tvVolumeSummary.setText(activity.customVolume);
                // After one restore the saved value becomes "1", so a later "指定" pick shows 1
                // unless customVolume is changed again elsewhere.
                if (!activity.customVolume.equals("1"))
                    activity.customVolume = "1";
                activity.requestInput(activity.binding.etVolume);
                break;
            case "全部":
                activity.binding.etVolume.setText("全部");
                activity.binding.tvVolumeSummary.setText("全部");
                activity.refreshOrder();
                break;
        }
    }
}
