/*
 * A bottom popup that replaces the system soft keyboard with two on-screen keypads, one for a
 * price field and one for a volume field. Touching a field focuses it, selects its text and shows
 * that field's keypad while hiding the other. Every key press goes to onClick, which edits
 * whichever field's keypad is visible through inputDigit or deleteLastChar. For subclasses,
 * getQuote reads quotes from DataManager, and updateVolumeInfo fills the max-volume and margin
 * lines from the user's pre-orders, keeping only those that match instrumentCode and
 * tradedAccount, so both must be set before it runs.
 */
package com.seltefen.futures.chart.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;
import com.seltefen.futureslib.util.ObjectCloner;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.Objects;

/**
 * 自定义键盘
 */
public class KeyboardPopupView extends BottomPopupView implements View.OnClickListener {

    /**
     * Shared DataManager instance; getQuote reads the live quote map from it.
     */
    protected DataManager dataManager = DataManager.INSTANCE;

    /**
     * Application context, used only for the preference write in closeKeyboards.
     */
    protected Context appContext = BaseApplication.getAppContext();
    /**
     * instrumentCode holds an exchange and instrument together, which isOwnOrder splits with
     * InstrumentUtils; while it is empty, every pre-order is rejected.
     */
    protected String instrumentCode, instrumentName;

    /**
     * Which keypad is visible is the state onClick uses to decide which field a key edits.
     */
    protected ConstraintLayout rootLayout, priceKeyboard, volumeKeyboard;
    protected TextView maxVolumeText, marginPerVolumeText;
    protected EditText priceInput, volumeInput;

    /**
     * Account whose pre-orders are matched in isOwnOrder and whose trade socket isTdConnected
     * checks; set through setTradedAccount.
     */
    protected Account tradedAccount;

    public KeyboardPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate() {
        super.onCreate();
        rootLayout = findViewById(R.id.root);

        priceKeyboard = findViewById(R.id.price_keyboard);
        volumeKeyboard = findViewById(R.id.volume_keyboard);

        priceInput = findViewById(R.id.price);
        volumeInput = findViewById(R.id.volume);
        maxVolumeText = findViewById(R.id.max_volume);
        marginPerVolumeText = findViewById(R.id.margin_per_volume);

        // Focus still moves to these fields, but the system keyboard never appears, so the custom
        // keypads are the only way to type.
        priceInput.setShowSoftInputOnFocus(false);
        volumeInput.setShowSoftInputOnFocus(false);

        // The listener returns true for every event, so the EditText's own tap and long-press
        // handling never runs and the only selection is the one set here.
        priceInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                priceInput.requestFocus();
                String input = priceInput.getText().toString();
                if ("-".equals(input)) {
                    // A lone minus sign gets a bare cursor rather than a selection, so the next
                    // digit is appended: "-" then 5 gives "-5", not "5".
                    priceInput.setSelection(input.length());
                } else {
                    // Any other text is fully selected so the next key replaces it: "3500" then 7
                    // gives "7".
                    priceInput.setSelection(0, input.length());
                }
                volumeKeyboard.setVisibility(View.GONE);
                priceKeyboard.setVisibility(View.VISIBLE);
            }
            return true;
        });
        volumeInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                volumeInput.requestFocus();
                // The volume field always selects all of its text, whatever it holds.
                volumeInput.setSelection(0, volumeInput.getText().length());
                volumeKeyboard.setVisibility(View.VISIBLE);
                priceKeyboard.setVisibility(View.GONE);
            }
            return true;
        });

        // 自定义价格键盘按键
        findViewById(R.id.price_button0).setOnClickListener(this);
        findViewById(R.id.price_button1).setOnClickListener(this);
        findViewById(R.id.price_button2).setOnClickListener(this);
        findViewById(R.id.price_button3).setOnClickListener(this);
        findViewById(R.id.price_button4).setOnClickListener(this);
        findViewById(R.id.price_button5).setOnClickListener(this);
        findViewById(R.id.price_button6).setOnClickListener(this);
        findViewById(R.id.price_button7).setOnClickListener(this);
        findViewById(R.id.price_button8).setOnClickListener(this);
        findViewById(R.id.price_button9).setOnClickListener(this);
        findViewById(R.id.price_button_dot).setOnClickListener(this);
        findViewById(R.id.price_button_delete).setOnClickListener(this);
        findViewById(R.id.price_button_hide).setOnClickListener(this);
        findViewById(R.id.price_button_negative).setOnClickListener(this);
        findViewById(R.id.price_button_done).setOnClickListener(this);
        findViewById(R.id.price_button_opponent).setOnClickListener(this);
        findViewById(R.id.price_button_queued).setOnClickListener(this);
        findViewById(R.id.price_button_market).setOnClickListener(this);

        // 自定义手数键盘按键
        findViewById(R.id.button0).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button7).setOnClickListener(this);
        findViewById(R.id.button8).setOnClickListener(this);
        findViewById(R.id.button9).setOnClickListener(this);
        findViewById(R.id.button_delete).setOnClickListener(this);
        findViewById(R.id.button_hide).setOnClickListener(this);
        findViewById(R.id.button_double_zero).setOnClickListener(this);
        findViewById(R.id.button_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Editable editable;
        String currentText;
        int currentTextLength;
        int currentTextCursor;
        int currentSelectLen;
        // The price field is edited only while its keypad is visible; in every other case,
        // including both keypads hidden, key presses go to the volume field.
        if (priceKeyboard.getVisibility() == View.VISIBLE) {
            editable = priceInput.getText();
            currentText = editable.toString();
            currentTextLength = currentText.length();
            currentTextCursor = priceInput.getSelectionEnd();
            int start = priceInput.getSelectionStart();
            // This equals the full text length right after a touch has selected everything, which
            // is what lets inputDigit replace instead of append.
            currentSelectLen = currentTextCursor - start;
        } else {
            editable = volumeInput.getText();
            currentText = editable.toString();
            currentTextLength = currentText.length();
            currentTextCursor = volumeInput.getSelectionEnd();
            int start = volumeInput.getSelectionStart();
            currentSelectLen = currentTextCursor - start;
        }

        // Both keypads use the same inputDigit rules; only the price keypad has dot, sign and
        // quote-keyword keys, and only the volume keypad has a double zero.
        switch (v.getId()) {
            // 手数的输入
            case R.id.button0:
                //  00是特例，  0的时候会 return掉
                inputDigit("0", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button1:
                inputDigit("1", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button2:
                inputDigit("2", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button3:
                inputDigit("3", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button4:
                inputDigit("4", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button5:
                inputDigit("5", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button6:
                inputDigit("6", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button7:
                inputDigit("7", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button8:
                inputDigit("8", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button9:
                inputDigit("9", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.button_double_zero:
                // Like "0", "00" is ignored on an empty field; otherwise it appends two
                // characters: "5" becomes "500".
                inputDigit("00", editable, currentText, currentTextLength, currentSelectLen);
                break;

            // 删除按钮
            case R.id.button_delete:
            case R.id.price_button_delete:
                deleteLastChar(editable, currentText, currentTextLength);
                break;

            // 完成按钮
            case R.id.button_done:
                // The done keys go through the protected hide methods, which subclasses may
                // override, while the hide keys below set visibility directly.
                hideVolumeKeyboard();
                break;
            case R.id.price_button_done:
                hidePriceKeyboard();
                break;
            // 隐藏键盘按钮
            case R.id.button_hide:
                volumeKeyboard.setVisibility(GONE);
                break;
            case R.id.price_button_hide:
                priceKeyboard.setVisibility(View.GONE);
                break;

            // 价格输入
            case R.id.price_button0:
                inputDigit("0", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button1:
                inputDigit("1", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button2:
                inputDigit("2", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button3:
                inputDigit("3", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button4:
                inputDigit("4", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button5:
                inputDigit("5", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button6:
                inputDigit("6", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button7:
                inputDigit("7", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button8:
                inputDigit("8", editable, currentText, currentTextLength, currentSelectLen);
                break;
            case R.id.price_button9:
                inputDigit("9", editable, currentText, currentTextLength, currentSelectLen);
                break;

            case R.id.price_button_dot:
                inputDigit(".", editable, currentText, currentTextLength, currentSelectLen);
                break;

            // 正负
            case R.id.price_button_negative:
                inputDigit("-", editable, currentText, currentTextLength, currentSelectLen);
                break;

            // 对价、挂价、市价
            case R.id.price_button_opponent:
                // The keyword itself is passed as currentText, so inputDigit's first branch always
                // fires and the field is replaced by the keyword: "3500" becomes "对价".
                inputDigit("对价", editable, "对价", currentTextLength, currentSelectLen);
                break;
            case R.id.price_button_queued:
                inputDigit("挂价", editable, "挂价", currentTextLength, currentSelectLen);
                break;
            case R.id.price_button_market:
                inputDigit("市价", editable, "市价", currentTextLength, currentSelectLen);
                break;
            default:
                break;
        }
    }

    /**
     * Writes false under the "quickTradeShow" preference before hiding both keypads.
     */
    protected void closeKeyboards() {
        PreferencesUtils.put(appContext, "quickTradeShow", false);
        priceKeyboard.setVisibility(GONE);
        volumeKeyboard.setVisibility(GONE);
    }

    public void setTradedAccount(Account tradedAccount) {
        this.tradedAccount = tradedAccount;
    }

    protected void hidePriceKeyboard() {
        priceKeyboard.setVisibility(View.GONE);
    }

    protected void hideVolumeKeyboard() {
        volumeKeyboard.setVisibility(GONE);
    }

    /**
     * Toggles the sign of a number typed into the price field. A negative value loses every minus
     * sign ("-3" becomes "3"), a positive one gets a leading minus ("12.5" becomes "-12.5"), and
     * text that does not parse, such as ".", comes back unchanged.
     */
    private String negateValue(String currentText) {
        try {
            // 此处 currentText 非空
            float value = Float.parseFloat(currentText);
            if (value < 0) {
                //如果是负数，则去掉-负号
                return currentText.replace("-", "");
            } else if (value > 0) {
                //如果是正数则添加“-”，此情况仅出现在 currentText非空的情况
                //如果是非负数（等于0），则现阶段不做操作，直接return原currentText
                return "-" + currentText;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return currentText;
        }
        // Reached when the value equals zero: "0" or "0.00" comes back as typed.
        return currentText;
    }

    /**
     * currentTextLength is read in onClick just before this call, so it matches the field's length
     * here.
     */
    private void deleteLastChar(Editable editable, String currentText, int currentTextLength) {
        if (editable.length() > 0) {
            // A quote keyword, or a selection in the edited field, clears the whole field. Otherwise
            // only the last character is removed, wherever the cursor is.
            if ("挂价".equals(currentText)
                    || "对价".equals(currentText)
                    || "市价".equals(currentText)
                    || "最新价".equals(currentText)
                    || (priceKeyboard.getVisibility() == View.VISIBLE
                        ? priceInput.hasSelection() : volumeInput.hasSelection())) {
                editable.clear();
            } else {
                // Trims the end of the text: "12.5" becomes "12.".
                editable.delete(currentTextLength - 1, currentTextLength);
            }
        }
    }

    /**
     * 输入按键
     *
     * @param c 输入的数字或者符号
     */
    private void inputDigit(String c, Editable editable, String currentText, int currentTextLength, int currentSelectLen) {
        // The checks run in order and the first match wins. As a result, a dot is dropped whenever
        // the text already has one, even when the whole text is selected.
        if ("挂价".equals(currentText)
                || "对价".equals(currentText)
                || "市价".equals(currentText)
                || "最新价".equals(currentText)) {
            editable.clear();
            editable.insert(0, c);
        } else if (Objects.equals(".", c) && currentText.contains(".")) {
            // 已有小数点、空内容时输入 0 或 00、重复输入负号时，忽略本次输入
        } else if (Objects.equals("0", c) && TextUtils.isEmpty(currentText)) {
        } else if (Objects.equals("00", c) && TextUtils.isEmpty(currentText)) {
        } else if (Objects.equals("-", currentText) && Objects.equals("-", c)) {
        } else if (currentSelectLen == editable.length()) {
            // The whole text is selected, which includes an empty field where both values are
            // zero; on an empty field "." gives "." and "-" gives "-", while 0 and 00 were already
            // dropped above.
            editable.clear();
            editable.insert(0, c);
        } else {
            // With no full selection the minus key never inserts a character; it flips the sign of
            // the whole value through negateValue.
            if ("-".equals(c)) {
                String newText = negateValue(currentText);
                editable.clear();
                editable.insert(0, newText);
            } else {
                // Digits and the dot always go at the end, wherever the cursor is.
                editable.insert(currentTextLength, c);
            }
        }
    }

    /**
     * Never returns null: an empty id or an instrument missing from the quote map yields a new
     * empty QuoteEntity.
     */
    protected QuoteEntity getQuote(String insId) {
        if (TextUtils.isEmpty(insId)) return new QuoteEntity();

        QuoteEntity quote = dataManager.getRtnData().getQuotes().get(insId);
        if (quote == null) {
            quote = new QuoteEntity();
        }
        if (InstrumentUtils.isCombine(insId)) {
            // For combined instruments the combined values are computed on the object
            // ObjectCloner.deepCopy returns, not on the entry held in the map.
            quote = ObjectCloner.deepCopy(quote);
            InstrumentUtils.calculateCombineQuote(quote);
        }
        return quote;
    }

    /**
     * When the trade server passes isTdConnected, fills both info lines from the buy and sell
     * pre-orders; otherwise shows the forbidden text and empties the margin line.
     */
    protected void updateVolumeInfo(UserEntity userEntity) {
        // 连接的TradeServer版本较低时，不向用户提供相关风控讯息
        if (isTdConnected()) {
            // A non-null userEntity is expected to return a non-null pre-order map.
            PreOrderEntity buyOrder = userEntity == null ? null : userEntity.getPreOrders().get("ORDER_ID_BUY");
            PreOrderEntity sellOrder = userEntity == null ? null : userEntity.getPreOrders().get("ORDER_ID_SELL");

            // Pre-orders for another instrument, exchange or account are treated as absent, so the
            // format helpers receive null for them.
            if (!isOwnOrder(buyOrder)) {
                buyOrder = null;
            }
            if (!isOwnOrder(sellOrder)) {
                sellOrder = null;
            }

            String temp = getResources().getString(R.string.trade_pager_fragment_trade_max_volume_title) + InstrumentUtils.formatMaxVolume(buyOrder, sellOrder);
            maxVolumeText.setText(temp);

            // The margin line depends only on the sell pre-order; its exchange and instrument ids
            // are joined with a dot to decide between the option and regular title.
            String insId = sellOrder == null ? "" : sellOrder.getExchange_id() + "." + sellOrder.getInstrument_id();
            temp = InstrumentUtils.isOption(insId) ?
                    getResources().getString(R.string.trade_pager_fragment_margin_per_volume_title_option) :
                    getResources().getString(R.string.trade_pager_fragment_margin_per_volume_title);
            temp += InstrumentUtils.formatMarginPerVolume(sellOrder);
            marginPerVolumeText.setText(temp);
        } else {
            maxVolumeText.setText(getResources().getString(R.string.trade_pager_fragment_trade_max_volume_normal_forbidden));
            marginPerVolumeText.setText("");
        }
    }

    /**
     * 判断风控信息是否是自己交易合约
     */
    private boolean isOwnOrder(PreOrderEntity preOrderEntity) {
        // Returns false as soon as the pre-order, the instrument or exchange part of
        // instrumentCode, or the pre-order's user id is empty; otherwise all three ids must match
        // exactly.
        if (preOrderEntity == null) return false;

        String insId = instrumentCode;
        if (TextUtils.isEmpty(insId)) return false;

        insId = InstrumentUtils.getInstrumentId(insId);
        if (TextUtils.isEmpty(insId)) return false;

        String exchangeId = InstrumentUtils.getExchangeId(instrumentCode);
        if (TextUtils.isEmpty(exchangeId)) return false;

        String userId = preOrderEntity.getUser_id();
        if (TextUtils.isEmpty(userId)) return false;

        // Once the earlier checks pass, tradedAccount is dereferenced, so it must have been set.
        return insId.equals(preOrderEntity.getInstrument_id())
                && exchangeId.equals(preOrderEntity.getExchange_id())
                && userId.equals(tradedAccount.getAccountId());
    }

    /**
     * Returns true when no trade socket is found for the account or the socket reports version
     * 1205 or later; it is false only for an older connected server.
     */
    private boolean isTdConnected() {
        TradeServerClient client = WebSocketManager.INSTANCE.getTDWebSocket(tradedAccount);

        return client == null || client.isVersionAtLeast1205();
    }
}
