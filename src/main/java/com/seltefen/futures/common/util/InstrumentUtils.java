package com.seltefen.futures.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.OptionEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futureslib.util.DecimalUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The contract table and the broker table, with the look-ups and quote arithmetic built on them.
 * <p>
 * Contract file (latest.json): a JSON object keyed by symbol "EXCHANGE.ins", each value holding the
 * SearchEntity field names (ins_class = FUTURE, FUTURE_CONT, FUTURE_COMBINE, FUTURE_OPTION...;
 * price_decs = decimals shown; instrument_id is taken from the key) plus "expired" (boolean). Main
 * contracts are "KQ.m@EXCHANGE.product" with underlying_symbol = the contract they follow;
 * combinations carry leg1_symbol and leg2_symbol. Options (FUTURE_OPTION) also carry option_class
 * ("CALL" or "PUT"), strike_price and expire_datetime (epoch s); their underlying_symbol is the
 * contract they are written on and product_short_name the product of that contract.
 * <p>
 * Broker list (broker.json): a JSON object keyed by broker name, each value {"url": "ws://..."}.
 */
public class InstrumentUtils {

    public interface ParseResultListener {
        void onSuccess();

        void onError(String error);
    }

    private static final String MAIN_PREFIX = "KQ.m@";
    private static final String MAIN = "MAIN";
    private static final String COMBINE = " COMBINE";

    private static Map<String, SearchEntity> searchEntities = new HashMap<>();
    private static Map<String, SearchEntity> combinationMap = new HashMap<>();
    private static Map<String, SearchEntity> mainInsMap = new LinkedHashMap<>();
    private static Map<String, Map<String, OptionEntity>> optionMap = new HashMap<>();
    private static Map<String, TreeSet<String>> optionProductMap = new LinkedHashMap<>();
    /** Quote pages: MAIN, an exchange id (its futures) or exchange id + COMBINE, to sorted symbols. */
    private static Map<String, List<String>> pages = new HashMap<>();
    private static Map<String, JSONObject> brokerMap = new LinkedHashMap<>();
    private static Map<String, String> brokerUrls = new HashMap<>();

    /**
     * Replaces the contract table. Expired contracts are left out unless a favourite page still
     * lists them. The listener hears onError with the reason when the text is not a non-empty
     * contract object; the table then stays as it was.
     */
    public static void parseContracts(String contents, List<MarketEntity> favoriteMarkets, ParseResultListener listener) {
        try {
            Set<String> favorites = new HashSet<>();
            for (MarketEntity market : favoriteMarkets) {
                if (market.insList != null) favorites.addAll(Arrays.asList(market.insList.split(",")));
            }
            JSONObject all = JSON.parseObject(contents, Feature.OrderedField);
            Map<String, SearchEntity> entities = new HashMap<>();
            for (Map.Entry<String, Object> item : all.entrySet()) {
                JSONObject value = (JSONObject) item.getValue();
                if (value.getBooleanValue("expired") && !favorites.contains(item.getKey())) continue;
                SearchEntity entity = value.toJavaObject(SearchEntity.class);
                entity.setInstrument_id(item.getKey());
                entities.put(item.getKey(), entity);
            }
            if (entities.isEmpty()) throw new IllegalArgumentException("no contract in the contract file");

            List<SearchEntity> sorted = new ArrayList<>(entities.values());
            Collections.sort(sorted, (a, b) -> {
                int c = a.getSort_key().compareTo(b.getSort_key());
                return c != 0 ? c : a.getInstrument_id().compareTo(b.getInstrument_id());
            });
            Map<String, SearchEntity> combinations = new HashMap<>();
            Map<String, SearchEntity> mainIns = new LinkedHashMap<>();
            Map<String, List<String>> newPages = new HashMap<>();
            Map<String, Map<String, OptionEntity>> options = new HashMap<>();
            Map<String, TreeSet<String>> optionProducts = new LinkedHashMap<>();
            for (SearchEntity e : sorted) {
                String id = e.getInstrument_id();
                String page = null;
                if ("FUTURE_CONT".equals(e.getIns_class()) && id.startsWith(MAIN_PREFIX)) {
                    page = MAIN;
                    SearchEntity underlying = entities.get(e.getUnderlying_symbol());
                    if (underlying != null) mainIns.put(e.getUnderlying_symbol(), underlying);
                } else if ("FUTURE".equals(e.getIns_class())) {
                    page = e.getExchange_id();
                } else if ("FUTURE_COMBINE".equals(e.getIns_class())) {
                    page = e.getExchange_id() + COMBINE;
                    combinations.put(id, e);
                } else if ("FUTURE_OPTION".equals(e.getIns_class())) {
                    OptionEntity option = all.getJSONObject(id).toJavaObject(OptionEntity.class);
                    option.setInstrument_id(id);
                    String underlying = e.getUnderlying_symbol();
                    if (!options.containsKey(underlying)) options.put(underlying, new LinkedHashMap<>());
                    options.get(underlying).put(id, option);
                    if (!optionProducts.containsKey(e.getProduct_short_name())) optionProducts.put(e.getProduct_short_name(), new TreeSet<>());
                    optionProducts.get(e.getProduct_short_name()).add(underlying);
                }
                if (page == null) continue;
                if (!newPages.containsKey(page)) newPages.put(page, new ArrayList<>());
                newPages.get(page).add(id);
            }
            searchEntities = entities;
            combinationMap = combinations;
            mainInsMap = mainIns;
            pages = newPages;
            optionMap = options;
            optionProductMap = optionProducts;
        } catch (Exception e) {
            listener.onError(String.valueOf(e));
            return;
        }
        listener.onSuccess();
    }

    /**
     * Replaces the broker table and returns "" when the text is a JSON object of at least one
     * broker, each with a ws:// or wss:// url; otherwise returns the reason and keeps the table.
     */
    public static String validateBrokerList(String contents) {
        try {
            JSONObject all = JSON.parseObject(contents, Feature.OrderedField);
            Map<String, JSONObject> brokers = new LinkedHashMap<>();
            Map<String, String> urls = new HashMap<>();
            for (Map.Entry<String, Object> item : all.entrySet()) {
                JSONObject broker = (JSONObject) item.getValue();
                String url = broker.getString("url");
                if (url == null || !(url.startsWith("ws://") || url.startsWith("wss://"))) {
                    return "no ws/wss url for broker " + item.getKey();
                }
                brokers.put(item.getKey(), broker);
                urls.put(item.getKey(), url);
            }
            if (brokers.isEmpty()) return "no broker in the broker list";
            brokerMap = brokers;
            brokerUrls = urls;
            return "";
        } catch (Exception e) {
            return String.valueOf(e);
        }
    }

    /** The cache file of that name in the app's files directory, or "" when it cannot be read. */
    public static String readFile(String fileName) {
        File file = new File(BaseApplication.getAppContext().getFilesDir(), fileName);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeFile(String fileName, String contents) {
        File file = new File(BaseApplication.getAppContext().getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(contents.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Map<String, JSONObject> getBrokerMap() {
        return brokerMap;
    }

    /** Broker name to trade-server URL. */
    public static Map<String, String> getBrokerUrls() {
        return brokerUrls;
    }

    /** Symbol to contract, for every contract of the file; mutable. */
    public static Map<String, SearchEntity> getSearchEntities() {
        return searchEntities;
    }

    public static Map<String, SearchEntity> getSearchMap() {
        return searchEntities;
    }

    public static Map<String, SearchEntity> getCombinationMap() {
        return combinationMap;
    }

    /** The contracts that main contracts follow now, keyed by symbol, in main-contract order. */
    public static Map<String, SearchEntity> getMainInsMap() {
        return mainInsMap;
    }

    /** Underlying symbol to its options (symbol to option), in contract order. */
    public static Map<String, Map<String, OptionEntity>> getOptionMap() {
        return optionMap;
    }

    /** Product short name to the sorted symbols of its contracts that have options. */
    public static Map<String, TreeSet<String>> getOptionProductMap() {
        return optionProductMap;
    }

    /** The default favourites: the main contracts. */
    public static List<String> getFavorites() {
        return pageIds(MAIN);
    }

    public static Map<String, QuoteEntity> getMainQuotes() {
        return quotes(MAIN);
    }

    public static Map<String, QuoteEntity> getShfeQuotes() {
        return quotes("SHFE");
    }

    public static Map<String, QuoteEntity> getDceQuotes() {
        return quotes("DCE");
    }

    public static Map<String, QuoteEntity> getCzceQuotes() {
        return quotes("CZCE");
    }

    public static Map<String, QuoteEntity> getCffexQuotes() {
        return quotes("CFFEX");
    }

    public static Map<String, QuoteEntity> getIneQuotes() {
        return quotes("INE");
    }

    public static Map<String, QuoteEntity> getDceCombineQuotes() {
        return quotes("DCE" + COMBINE);
    }

    public static Map<String, QuoteEntity> getCzceCombineQuotes() {
        return quotes("CZCE" + COMBINE);
    }

    private static List<String> pageIds(String page) {
        List<String> ids = pages.get(page);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /** A new ordered map of the page's symbols to empty quotes that carry only the symbol. */
    private static Map<String, QuoteEntity> quotes(String page) {
        Map<String, QuoteEntity> map = new LinkedHashMap<>();
        for (String id : pageIds(page)) {
            QuoteEntity quote = new QuoteEntity();
            quote.setInstrument_id(id);
            map.put(id, quote);
        }
        return map;
    }

    /** "SHFE.cu2501" gives "SHFE"; "" without a dot. */
    public static String getExchangeId(String symbol) {
        int dot = symbol.indexOf('.');
        return dot < 0 ? "" : symbol.substring(0, dot);
    }

    /** "SHFE.cu2501" gives "cu2501"; the symbol itself without a dot. */
    public static String getInstrumentId(String symbol) {
        return symbol.substring(symbol.indexOf('.') + 1);
    }

    /**
     * The symbol an order is sent for: a main contract gives the contract it follows ("" when
     * unknown or none), any other symbol itself.
     */
    public static String toTradeSymbol(String symbol) {
        if (symbol == null) return "";
        if (!symbol.startsWith(MAIN_PREFIX)) return symbol;
        SearchEntity entity = searchEntities.get(symbol);
        return entity == null ? "" : entity.getUnderlying_symbol();
    }

    public static String getContractCode(String symbol) {
        return toTradeSymbol(symbol);
    }

    public static String getInstrumentCode(String symbol) {
        return toTradeSymbol(symbol);
    }

    /** The contract's name, or the symbol when it is not in the table. */
    public static String getInsName(String symbol) {
        SearchEntity entity = searchEntities.get(symbol);
        return entity == null ? symbol : entity.getIns_name();
    }

    public static String getInstrumentName(String symbol) {
        return getInsName(symbol);
    }

    public static String getInsShortName(String symbol) {
        return getInsName(symbol);
    }

    public static String getFullName(String symbol) {
        return getInsName(symbol);
    }

    /** The code without exchange ("cu2501"). */
    public static String getShortName(String symbol) {
        SearchEntity entity = searchEntities.get(symbol);
        return entity == null ? getInstrumentId(symbol) : entity.getIns_id();
    }

    /** The contract's class (FUTURE, FUTURE_OPTION...), "" when unknown. */
    public static String getInstrumentType(String symbol) {
        SearchEntity entity = searchEntities.get(symbol);
        return entity == null ? "" : entity.getIns_class();
    }

    public static String getPriceTick(String symbol) {
        SearchEntity entity = searchEntities.get(symbol);
        return entity == null ? "" : entity.getPrice_tick();
    }

    /** "KQ.m@DCE.m": a main contract. */
    public static boolean isMainContract(String symbol) {
        return symbol.startsWith(MAIN_PREFIX);
    }

    /** "X-Y": a contract id followed by a dash and a tag; the part before the dash is the contract. */
    public static boolean isDashMainContract(String symbol) {
        return symbol.contains("-");
    }

    public static boolean isOption(String symbol) {
        return getInstrumentType(symbol).contains("OPTION");
    }

    public static boolean isOptionInstrument(String symbol) {
        return isOption(symbol);
    }

    /** Exchange combinations are written "EXCHANGE.SP a2501&a2505": the symbol holds '&'. */
    public static boolean isCombination(String symbol) {
        return symbol != null && symbol.contains("&");
    }

    public static boolean isCombine(String symbol) {
        return isCombination(symbol);
    }

    public static boolean isCombineSymbol(String symbol) {
        return isCombination(symbol);
    }

    public static boolean isSpreadInstrument(String symbol) {
        return isCombination(symbol);
    }

    public static boolean needsFix(String symbol) {
        return isCombination(symbol);
    }

    public static boolean needsQuoteAdjust(String symbol) {
        return isCombination(symbol);
    }

    /**
     * Fills the prices a combination quote lacks from its legs' quotes (leg1 minus leg2): last,
     * pre-settlement, pre-close, ask (leg1 ask - leg2 bid), bid (leg1 bid - leg2 ask) and the
     * limits (upper: leg1 upper - leg2 lower). Prices it has stay.
     */
    public static void calculateCombineQuote(QuoteEntity quote) {
        SearchEntity entity = combinationMap.get(quote.getInstrument_id());
        if (entity == null) return;
        Map<String, QuoteEntity> quotes = DataManager.INSTANCE.getRtnData().getQuotes();
        QuoteEntity leg1 = quotes.get(entity.getLeg1_symbol());
        QuoteEntity leg2 = quotes.get(entity.getLeg2_symbol());
        if (leg1 == null || leg2 == null) return;
        quote.setLast_price(fill(quote.getLast_price(), leg1.getLast_price(), leg2.getLast_price()));
        quote.setPre_settlement(fill(quote.getPre_settlement(), leg1.getPre_settlement(), leg2.getPre_settlement()));
        quote.setPre_close(fill(quote.getPre_close(), leg1.getPre_close(), leg2.getPre_close()));
        quote.setAsk_price1(fill(quote.getAsk_price1(), leg1.getAsk_price1(), leg2.getBid_price1()));
        quote.setBid_price1(fill(quote.getBid_price1(), leg1.getBid_price1(), leg2.getAsk_price1()));
        quote.setUpper_limit(fill(quote.getUpper_limit(), leg1.getUpper_limit(), leg2.getLower_limit()));
        quote.setLower_limit(fill(quote.getLower_limit(), leg1.getLower_limit(), leg2.getUpper_limit()));
    }

    private static String fill(String own, String leg1, String leg2) {
        return DecimalUtils.isInvalid(own) ? DecimalUtils.subtract(leg1, leg2) : own;
    }

    public static void processCombineQuote(QuoteEntity quote) {
        calculateCombineQuote(quote);
    }

    public static void adjustQuote(QuoteEntity quote) {
        calculateCombineQuote(quote);
    }

    public static void fixQuote(QuoteEntity quote) {
        calculateCombineQuote(quote);
    }

    public static void cacheQuote(QuoteEntity quote) {
        calculateCombineQuote(quote);
    }

    /** last - preSettlement; "-" when either is not a number. */
    public static String getChange(String last, String preSettlement) {
        return DecimalUtils.subtract(last, preSettlement);
    }

    public static String calculateChange(String last, String preSettlement) {
        return getChange(last, preSettlement);
    }

    /** (last - pre) * 100 / pre to 4 decimals; "-" when either is not a number or pre is 0. */
    public static String changePercent(String last, String pre) {
        if (DecimalUtils.isInvalid(last) || DecimalUtils.isInvalid(pre) || DecimalUtils.isZero(pre)) return "-";
        BigDecimal base = new BigDecimal(pre);
        return new BigDecimal(last).subtract(base).multiply(BigDecimal.valueOf(100))
                .divide(base, 4, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getChangePercent(String last, String pre) {
        return changePercent(last, pre);
    }

    public static String calculateChangePercent(String last, String pre) {
        return changePercent(last, pre);
    }

    public static String calcChangeRate(String last, String pre) {
        return changePercent(last, pre);
    }

    /**
     * The price rounded half up to the contract's price_decs: "3500" for cu gives "3500", "2.5"
     * for a 2-decimal contract "2.50". "-" when the price is not a number; unchanged when the
     * contract is not in the table.
     */
    public static String formatPrice(String price, String symbol) {
        if (DecimalUtils.isInvalid(price)) return "-";
        SearchEntity entity = symbol == null ? null : searchEntities.get(symbol);
        return entity == null ? price : DecimalUtils.scale(price, Integer.parseInt(entity.getPrice_decs()));
    }

    public static String formatPriceByCode(String price, String symbol) {
        return formatPrice(price, symbol);
    }

    public static String formatOpenPrice(String price, String symbol) {
        return formatPrice(price, symbol);
    }

    /** Max volume of the buy and the sell pre-order, "buy/sell", "--" for a missing side. */
    public static String formatMaxVolume(PreOrderEntity buy, PreOrderEntity sell) {
        return (buy == null ? "--" : buy.getMax_order_volume()) + "/" + (sell == null ? "--" : sell.getMax_order_volume());
    }

    public static String getMaxVolumeSuffix(PreOrderEntity buy, PreOrderEntity sell) {
        return formatMaxVolume(buy, sell);
    }

    /** The pre-order's margin per volume as a whole number, "--" when there is none. */
    public static String formatMarginPerVolume(PreOrderEntity preOrder) {
        return preOrder == null || DecimalUtils.isInvalid(preOrder.getPre_margin()) ? "--" : DecimalUtils.scale(preOrder.getPre_margin(), 0);
    }

    public static String getMarginSuffix(PreOrderEntity preOrder) {
        return formatMarginPerVolume(preOrder);
    }

    /** The comma list with the symbol removed (remove) or appended at the end. */
    public static String updateInsList(String insList, String symbol, boolean remove) {
        List<String> ids = new ArrayList<>();
        for (String id : insList.split(",")) {
            if (!id.isEmpty() && !id.equals(symbol)) ids.add(id);
        }
        if (!remove) ids.add(symbol);
        return TextUtils.join(",", ids);
    }

    /** Whether the comma-joined list holds this id as a whole entry, not as part of another. */
    public static boolean insListContains(String insList, String symbol) {
        return Arrays.asList(insList.split(",")).contains(symbol);
    }

    public static String toggleSelfQuoteIds(String insList, String symbol, boolean remove) {
        return updateInsList(insList, symbol, remove);
    }
}
