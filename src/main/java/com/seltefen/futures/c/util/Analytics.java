/*
 * Static helpers that write user profile properties and events to the Mixpanel instance held by
 * BaseApplication. The profile setters return early when that instance is null. trackEvent adds
 * time-of-day fields, elapsed times measured from timestamps stored in DataManager, a
 * per-event-name counter and a preference flag to the caller's properties before sending the
 * event.
 */
package com.seltefen.futures.c.util;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
    // 用户身份确切标识
    public static void setUserIdentity(String brokerId,String investorId){
        if (BaseApplication.getMixpanelApi() == null)
            return;

        // Broker and investor ids are stored both as custom properties and as Mixpanel's reserved
        // $first_name and $last_name, with the investor id as the first name.
        MixpanelAPI.People people = BaseApplication.getMixpanelApi().getPeople();
        people.set("broker_id_last",brokerId);
        people.set("account_investor_id_last",investorId);
        people.set("$first_name",investorId);
        people.set("$last_name",brokerId);
    }
    //设置 ctp_account_number
    public static void updateAccountCount(){
        if (BaseApplication.getMixpanelApi() == null)
            return;

        MixpanelAPI.People people = BaseApplication.getMixpanelApi().getPeople();
        // The count is set from the repository callback, so it may be written after this method
        // returns; an empty repository records 0.
        AccountRepositoryProvider
                .getAccountRepository().loadAccounts(new AccountListCallback() {
            @Override
            public void onEmpty() {
                people.set("ctp_account_number",0);
            }

            @Override
            public void onAccountsLoaded(List< Account> list) {
                people.set("ctp_account_number",list.size());
            }
        });
    }

    public static void setAccountCount(int count){
        if (BaseApplication.getMixpanelApi() == null)
            return;
        MixpanelAPI.People people = BaseApplication.getMixpanelApi().getPeople();
        people.set("ctp_account_number",count);
    }

    public static void setMatureFlag(boolean isMature){
        if (BaseApplication.getMixpanelApi() == null)
            return;
        MixpanelAPI.People people = BaseApplication.getMixpanelApi().getPeople();
        people.set("mature",isMature);
    }

    public static void trackEvent(String key, JSONObject properties) {
        try {
            // Logged before the extra fields are added, so the log shows only what the caller
            // passed in.
            Logger.log(key+properties.toString());
            DataManager dataManager = DataManager.INSTANCE;
            properties.put("hour", TimeUtils.getHour());
            properties.put("minute", TimeUtils.getHourMinute());
            properties.put("second", TimeUtils.getHourMinuteSecond());
            properties.put("weekday", TimeUtils.getWeekdayIndex());
            long now = System.currentTimeMillis();
            long offsetInit = now - dataManager.INIT_TIME;
            long offsetForeground = now - dataManager.FOREGROUND_TIME;
            // span is milliseconds since the previous trackEvent call for any key, because
            // LAST_TIME is overwritten right after.
            long span = now - dataManager.LAST_TIME;
            dataManager.LAST_TIME = now;
            // Per-key counter kept in DataManager: the first event for a key sends count 1, the
            // next sends 2, and so on.
            Long count = dataManager.COUNT.get(key);
            if (count == null) {
                count = 1L;
            } else {
                count = count + 1;
            }
            dataManager.COUNT.put(key, count);
            properties.put("offset_to_init", offsetInit);
            properties.put("offset_to_foreground", offsetForeground);
            properties.put("span", span);
            properties.put("count", count);
            boolean show_minipanel = (boolean) PreferencesUtils.get(BaseApplication.getAppContext(), "quickTradeShow", false);
            properties.put("show_minipanel",show_minipanel);
        } catch (JSONException e) {
            // A JSON error skips the fields not yet added, but the event is still sent with
            // whatever was already put.
            e.printStackTrace();
        }

        BaseApplication.getMixpanelApi().track(key, properties);
    }
}
