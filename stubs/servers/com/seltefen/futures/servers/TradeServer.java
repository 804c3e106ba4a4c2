package com.seltefen.futures.servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Stands in for the brokers' trade servers (ws://HOST/trade for every broker of the broker list,
 * host 2 of HOSTS.md). Accounts come from trade-accounts.json (broker, user: password,
 * fund_password, balance, banks); a 快期模拟 user whose password is its user name gets a new
 * simulated account. rtn_brokers on connect; req_login answered in the next rtn_data by notify
 * entries and the trade.<user> block (session, accounts.CNY, positions, orders, trades, banks,
 * transfers, pre_orders); a password that is all digits or shorter than 6 is refused as weak until
 * change_password. Orders fill at once at the ask (buy) or bid (sell) of the price model when
 * they are at market or their limit crosses it, otherwise on a later second that crosses. Fees: 3
 * a lot; margin: the contract's margin a lot. Condition orders are kept, never triggered. Days
 * (trading_day, action_day) are UTC dates, as in the price model.
 */
public class TradeServer {
    static final String SIM = "快期模拟";
    final Set<PeekSession> sessions = ConcurrentHashMap.newKeySet();
    private final PriceModel prices;
    private final JSONObject brokers;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    TradeServer(PriceModel prices, Path data) throws IOException {
        this.prices = prices;
        brokers = JSON.parseObject(new String(Files.readAllBytes(data.resolve("trade-accounts.json")), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /** The broker list file: every broker of the accounts file at this server. */
    String brokerList(String url) {
        JSONObject list = new JSONObject(true);
        for (String broker : brokers.keySet()) list.put(broker, new JSONObject().fluentPut("url", url));
        return list.toJSONString();
    }

    void tick(long now) {
        for (Account account : accounts.values()) account.match(now);
    }

    /** Whether the account has confirmed its settlement statement. */
    public boolean settled(String broker, String user) {
        Account account = accounts.get(broker + "|" + user);
        return account != null && account.settled;
    }

    private Account account(String broker, String user) {
        return accounts.computeIfAbsent(broker + "|" + user, key -> {
            JSONObject users = brokers.getJSONObject(broker);
            JSONObject conf = users == null ? null : users.getJSONObject(user);
            if (conf == null && SIM.equals(broker)) {
                conf = JSON.parseObject("{\"fund_password\":\"\",\"balance\":1000000,\"banks\":{\"SIM\":{\"name\":\"模拟银行\",\"password\":\"\"}}}");
                conf.put("password", user);
            }
            return conf == null ? null : new Account(broker, user, conf);
        });
    }

    private static String day(long second) {
        return Instant.ofEpochSecond(second).atZone(ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static double r2(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static boolean weak(String password) {
        return password.length() < 6 || password.matches("\\d+");
    }

    PeekSession session() {
        return new PeekSession(sessions) {
            private Account account, held;
            private boolean afterLogin;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                webSocket.send(new JSONObject(true).fluentPut("aid", "rtn_brokers").fluentPut("brokers", brokers.keySet()).toJSONString());
            }

            @Override
            void handle(JSONObject r) {
                long now = System.currentTimeMillis() / 1000;
                String aid = r.getString("aid"), error = null;
                if ("req_login".equals(aid) && account == null) {
                    Account a = account(r.getString("bid"), r.getString("user_name"));
                    if (a == null || !a.password.equals(r.getString("password"))) {
                        note("MESSAGE", "ERROR", 1, "用户名或密码错误");
                    } else if (weak(a.password)) {
                        held = a;
                        note("WEAK_PASSWORD", "INFO", 0, "密码强度不足，请修改密码");
                    } else {
                        start(a);
                    }
                } else if ("change_password".equals(aid) && (account != null || held != null)) {
                    Account a = account != null ? account : held;
                    error = a.changePassword(r.getString("old_password"), r.getString("new_password"), false);
                    note("PASSWORD_CHANGE", error == null ? "INFO" : "ERROR", error == null ? 0 : 1, error == null ? "密码修改成功" : error);
                    if (error == null && account == null) start(a);
                    return;
                }
                if (account == null) return;
                switch (aid) {
                    case "insert_order":
                        error = account.insert(r, now);
                        break;
                    case "cancel_order":
                        error = account.cancel(r.getString("order_id"));
                        break;
                    case "pre_insert_order":
                        account.preOrder(r, now);
                        break;
                    case "confirm_settlement":
                        account.settled = true;
                        break;
                    case "qry_settlement_info":
                        socket.send(new JSONObject(true).fluentPut("aid", aid).fluentPut("settlement_info", account.statement(now)).toJSONString());
                        break;
                    case "req_transfer":
                        error = account.transfer(r, now);
                        if (error == null) note("MESSAGE", "INFO", 0, "转账成功");
                        break;
                    case "change_trading_account_password":
                        error = account.changePassword(r.getString("old_password"), r.getString("new_password"), true);
                        note("PASSWORD_CHANGE", error == null ? "INFO" : "ERROR", error == null ? 0 : 1, error == null ? "资金密码修改成功" : error);
                        return;
                    case "insert_condition_order":
                        send("rtn_condition_orders", account.insertCondition(r, now));
                        break;
                    case "cancel_condition_order":
                    case "pause_condition_order":
                    case "resume_condition_order":
                        JSONObject changed = account.controlCondition(r.getString("order_id"), aid.startsWith("cancel") ? "cancel" : aid.startsWith("pause") ? "suspend" : "live");
                        if (changed == null) error = "条件单不存在";
                        else send("rtn_condition_orders", changed);
                        break;
                    case "qry_his_condition_order":
                        send("rtn_his_condition_orders", account.conditions(r.getString("action_day")));
                        break;
                }
                if (error != null) note("MESSAGE", "ERROR", 1, error);
            }

            private void start(Account a) {
                account = a;
                afterLogin = true;
                note("MESSAGE", "INFO", 0, "登录成功");
            }

            private void send(String aid, JSONObject conditionOrders) {
                socket.send(new JSONObject(true).fluentPut("aid", aid).fluentPut("user_id", account.user)
                        .fluentPut("condition_orders", conditionOrders).toJSONString());
            }

            @Override
            JSONObject state() {
                JSONObject state = new JSONObject();
                if (account != null) state.put("trade", new JSONObject().fluentPut(account.user, account.state(System.currentTimeMillis() / 1000)));
                return state;
            }

            /** After the rtn_data that completed the log-in: the settlement to confirm, the condition orders. */
            @Override
            synchronized boolean flush() {
                if (!super.flush()) return false;
                if (afterLogin) {
                    afterLogin = false;
                    if (!account.settled) note("TEXT", "INFO", 0, account.statement(System.currentTimeMillis() / 1000));
                    send("rtn_condition_orders", account.conditions(null));
                }
                return true;
            }
        };
    }

    /** Index 0 the long side, 1 the short side. */
    private static class Position {
        final int[] his = new int[2], today = new int[2];
        final double[] price = new double[2];

        int volume(int side) {
            return his[side] + today[side];
        }

        double profit(int side, double last) {
            return (side == 0 ? last - price[side] : price[side] - last) * volume(side);
        }
    }

    private class Account {
        final String broker, user;
        String password, fundPassword;
        final double preBalance;
        double deposit, withdraw, closeProfit, commission;
        volatile boolean settled;
        final JSONObject banks;
        final Map<String, JSONObject> orders = new LinkedHashMap<>(), trades = new LinkedHashMap<>(), transfers = new LinkedHashMap<>(),
                preOrders = new LinkedHashMap<>(), conditionOrders = new LinkedHashMap<>();
        final Map<String, Position> positions = new LinkedHashMap<>();
        int seq;

        Account(String broker, String user, JSONObject conf) {
            this.broker = broker;
            this.user = user;
            password = conf.getString("password");
            fundPassword = conf.getString("fund_password");
            preBalance = conf.getDoubleValue("balance");
            banks = conf.getJSONObject("banks");
        }

        synchronized String changePassword(String old, String changed, boolean fund) {
            if (!old.equals(fund ? fundPassword : password)) return fund ? "原资金密码错误" : "原密码错误";
            if (fund) fundPassword = changed;
            else if (weak(changed)) return "新密码强度不足";
            else password = changed;
            return null;
        }

        private String symbol(JSONObject o) {
            return o.getString("exchange_id") + "." + o.getString("instrument_id");
        }

        private boolean alive(JSONObject o) {
            return "ALIVE".equals(o.getString("status"));
        }

        private double margin(String symbol) {
            return prices.contract(symbol).getDoubleValue("margin");
        }

        /** True when the symbol has a price and is a contract orders can be sent for. */
        private boolean tradable(String symbol, long now) {
            return !symbol.startsWith("KQ.") && prices.price(symbol, now) != null;
        }

        /** The side an order opens or closes: buy to open and sell to close are the long side. */
        private int side(JSONObject o) {
            return "BUY".equals(o.getString("direction")) == "OPEN".equals(o.getString("offset")) ? 0 : 1;
        }

        /** Volume of alive close orders of that offset on the side. */
        private int frozen(String symbol, int side, String offset) {
            int volume = 0;
            for (JSONObject o : orders.values()) {
                if (alive(o) && symbol.equals(symbol(o)) && offset.equals(o.getString("offset")) && side == side(o)) {
                    volume += o.getIntValue("volume_left");
                }
            }
            return volume;
        }

        private int closable(String symbol, int side, String offset) {
            Position p = positions.getOrDefault(symbol, new Position());
            return p.today[side] + ("CLOSETODAY".equals(offset) ? 0 : p.his[side]) - frozen(symbol, side, "CLOSE") - frozen(symbol, side, "CLOSETODAY");
        }

        synchronized JSONObject funds(long now) {
            double margin = 0, frozen = 0, profit = 0;
            for (Map.Entry<String, Position> e : positions.entrySet()) {
                Position p = e.getValue();
                double last = prices.price(e.getKey(), now).doubleValue(), vm = prices.contract(e.getKey()).getDoubleValue("vm");
                margin += (p.volume(0) + p.volume(1)) * margin(e.getKey());
                profit += (p.profit(0, last) + p.profit(1, last)) * vm;
            }
            for (JSONObject o : orders.values()) {
                if (alive(o) && "OPEN".equals(o.getString("offset"))) frozen += o.getIntValue("volume_left") * margin(symbol(o));
            }
            double balance = preBalance + deposit - withdraw + closeProfit - commission + profit;
            JSONObject f = new JSONObject(true);
            f.put("user_id", user);
            f.put("currency", "CNY");
            f.put("pre_balance", r2(preBalance));
            f.put("deposit", r2(deposit));
            f.put("withdraw", r2(withdraw));
            f.put("balance", r2(balance));
            f.put("available", r2(balance - margin - frozen));
            f.put("float_profit", r2(profit));
            f.put("position_profit", r2(profit));
            f.put("close_profit", r2(closeProfit));
            f.put("margin", r2(margin));
            f.put("frozen_margin", r2(frozen));
            f.put("commission", r2(commission));
            f.put("premium", 0.0);
            f.put("risk_ratio", balance == 0 ? 0.0 : Math.round(margin / balance * 10000) / 10000.0);
            f.put("ctp_balance", r2(balance));
            f.put("ctp_available", r2(balance - margin - frozen));
            f.put("update_time", now * 1_000_000_000L);
            return f;
        }

        synchronized String insert(JSONObject r, long now) {
            String id = r.getString("order_id"), symbol = symbol(r);
            if (id == null || id.isEmpty()) id = "S" + (++seq);
            boolean open = "OPEN".equals(r.getString("offset"));
            int volume = r.getIntValue("volume");
            JSONObject order = new JSONObject(true);
            order.put("order_id", id);
            order.put("user_id", user);
            for (String key : new String[]{"exchange_id", "instrument_id", "direction", "offset"}) order.put(key, r.getString(key));
            order.put("volume_orign", volume);
            order.put("volume_left", volume);
            order.put("price_type", r.getString("price_type"));
            order.put("limit_price", r.getBigDecimal("limit_price"));
            order.put("status", "ALIVE");
            order.put("insert_date_time", System.currentTimeMillis() * 1_000_000L);
            order.put("last_msg", "报单成功");
            String error = !tradable(symbol, now) ? "合约不存在"
                    : open ? (volume * margin(symbol) > funds(now).getDoubleValue("available") ? "可用资金不足" : null)
                    : (volume > closable(symbol, side(r), r.getString("offset")) ? "平仓手数超过可平仓量" : null);
            orders.put(id, order);
            if (error != null) {
                order.put("status", "FINISHED");
                order.put("last_msg", error);
                return error;
            }
            match(order, now);
            return null;
        }

        synchronized void match(long now) {
            for (JSONObject o : orders.values()) {
                if (alive(o)) match(o, now);
            }
        }

        private void match(JSONObject o, long now) {
            String symbol = symbol(o), offset = o.getString("offset");
            boolean buy = "BUY".equals(o.getString("direction"));
            BigDecimal tick = prices.contract(symbol).getBigDecimal("price_tick"), last = prices.price(symbol, now);
            BigDecimal price = buy ? last.add(tick) : last.subtract(tick), limit = o.getBigDecimal("limit_price");
            if ("LIMIT".equals(o.getString("price_type")) && (buy ? limit.compareTo(price) < 0 : limit.compareTo(price) > 0)) return;
            int volume = o.getIntValue("volume_left");
            // Each fill takes all of volume_left in one trade, so this stub never leaves an order
            // partly filled, unlike a real exchange, where an order can fill in several trades.
            o.put("volume_left", 0);
            o.put("status", "FINISHED");
            o.put("last_msg", "全部成交");
            JSONObject trade = new JSONObject(true);
            for (String key : new String[]{"order_id", "exchange_id", "instrument_id", "direction", "offset"}) trade.put(key, o.getString(key));
            trade.put("volume", volume);
            trade.put("price", price);
            trade.put("trade_date_time", System.currentTimeMillis() * 1_000_000L);
            trades.put(o.getString("order_id") + "|1", trade);
            commission += 3 * volume;
            Position p = positions.computeIfAbsent(symbol, k -> new Position());
            int side = side(o);
            double fill = price.doubleValue();
            if ("OPEN".equals(offset)) {
                p.price[side] = (p.price[side] * p.volume(side) + fill * volume) / (p.volume(side) + volume);
                p.today[side] += volume;
            } else {
                int his = "CLOSETODAY".equals(offset) ? 0 : Math.min(volume, p.his[side]);
                closeProfit += (side == 0 ? fill - p.price[side] : p.price[side] - fill) * volume * prices.contract(symbol).getDoubleValue("vm");
                p.his[side] -= his;
                p.today[side] -= volume - his;
            }
        }

        synchronized String cancel(String id) {
            JSONObject o = orders.get(id);
            if (o == null || !alive(o)) return "撤单失败：委托不存在或已完成";
            o.put("status", "FINISHED");
            o.put("last_msg", "已撤单");
            return null;
        }

        synchronized void preOrder(JSONObject r, long now) {
            r.put("insert_date_time", now * 1_000_000_000L);
            preOrders.put(r.getString("order_id"), r);
        }

        synchronized String transfer(JSONObject r, long now) {
            JSONObject bank = banks.getJSONObject(r.getString("bank_id"));
            double amount = r2(r.getDoubleValue("amount"));
            String error = bank == null ? "银行不存在"
                    : !fundPassword.equals(r.getString("future_password")) ? "资金密码错误"
                    : !bank.getString("password").equals(r.getString("bank_password")) ? "银行密码错误"
                    : -amount > funds(now).getDoubleValue("available") ? "可取资金不足" : null;
            if (error == null && amount > 0) deposit += amount;
            else if (error == null) withdraw -= amount;
            JSONObject t = new JSONObject(true);
            t.put("datetime", System.currentTimeMillis() * 1_000_000L);
            t.put("amount", amount);
            t.put("currency", r.getString("currency"));
            t.put("error_id", error == null ? 0 : 1);
            t.put("error_msg", error == null ? "成功" : error);
            transfers.put(String.valueOf(transfers.size() + 1), t);
            return error;
        }

        synchronized JSONObject insertCondition(JSONObject r, long now) {
            JSONObject c = new JSONObject(true);
            c.put("order_id", "C" + (++seq));
            c.put("status", "live");
            c.put("insert_date_time", String.valueOf(now));
            c.put("touched_time", "0");
            c.put("time_condition_type", r.getString("time_condition_type"));
            c.put("condition_list", r.getJSONArray("condition_list"));
            c.put("order_list", r.getJSONArray("order_list"));
            conditionOrders.put(c.getString("order_id"), c);
            return new JSONObject().fluentPut(c.getString("order_id"), c);
        }

        synchronized JSONObject controlCondition(String id, String status) {
            JSONObject c = conditionOrders.get(id);
            if (c == null) return null;
            c.put("status", status);
            return new JSONObject().fluentPut(id, c);
        }

        /** All condition orders, or (day yyyyMMdd) the ones inserted that day that are no longer live or suspended. */
        synchronized JSONObject conditions(String actionDay) {
            JSONObject result = new JSONObject(true);
            for (JSONObject c : conditionOrders.values()) {
                if (actionDay == null || actionDay.equals(day(c.getLongValue("insert_date_time"))) && !"live".equals(c.getString("status"))
                        && !"suspend".equals(c.getString("status"))) result.put(c.getString("order_id"), c.clone());
            }
            return result;
        }

        synchronized String statement(long now) {
            JSONObject f = funds(now);
            return "交易结算单\n期货公司: " + broker + "\n资金账号: " + user + "\n交易日: " + day(now) + "\n上日结存: " + r2(preBalance)
                    + "\n出入金: " + r2(deposit - withdraw) + "\n平仓盈亏: " + r2(closeProfit) + "\n手续费: " + r2(commission)
                    + "\n持仓盈亏: " + f.get("position_profit") + "\n客户权益: " + f.get("balance")
                    + "\n保证金占用: " + f.get("margin") + "\n可用资金: " + f.get("available") + "\n";
        }

        synchronized JSONObject state(long now) {
            JSONObject s = new JSONObject(true);
            s.put("user_id", user);
            s.put("session", new JSONObject(true).fluentPut("user_id", user).fluentPut("trading_day", day(now)));
            s.put("accounts", new JSONObject().fluentPut("CNY", funds(now)));
            JSONObject positionsJson = new JSONObject(true);
            for (Map.Entry<String, Position> e : positions.entrySet()) {
                Position p = e.getValue();
                String symbol = e.getKey();
                double last = prices.price(symbol, now).doubleValue(), vm = prices.contract(symbol).getDoubleValue("vm");
                JSONObject j = new JSONObject(true);
                j.put("exchange_id", symbol.substring(0, symbol.indexOf('.')));
                j.put("instrument_id", symbol.substring(symbol.indexOf('.') + 1));
                for (int side = 0; side < 2; side++) {
                    String name = side == 0 ? "_long" : "_short";
                    j.put("volume" + name + "_today", p.today[side]);
                    j.put("volume" + name + "_his", p.his[side]);
                    j.put("volume" + name, p.volume(side));
                    j.put("volume" + name + "_frozen_today", frozen(symbol, side, "CLOSETODAY"));
                    j.put("volume" + name + "_frozen_his", frozen(symbol, side, "CLOSE"));
                    j.put("volume" + name + "_frozen", frozen(symbol, side, "CLOSETODAY") + frozen(symbol, side, "CLOSE"));
                    j.put("open_price" + name, p.price[side]);
                    j.put("float_profit" + name, r2(p.profit(side, last) * vm));
                }
                positionsJson.put(symbol, j);
            }
            s.put("positions", positionsJson);
            s.put("orders", copy(orders));
            s.put("trades", copy(trades));
            JSONObject banksJson = new JSONObject(true);
            for (String id : banks.keySet()) {
                banksJson.put(id, new JSONObject(true).fluentPut("id", id).fluentPut("name", banks.getJSONObject(id).getString("name")));
            }
            s.put("banks", banksJson);
            s.put("transfers", copy(transfers));
            JSONObject pre = new JSONObject(true);
            double available = funds(now).getDoubleValue("available");
            for (JSONObject r : preOrders.values()) {
                String symbol = symbol(r), offset = r.getString("offset");
                boolean known = tradable(symbol, now);
                JSONObject j = new JSONObject(true);
                for (String key : new String[]{"order_id", "exchange_id", "instrument_id", "direction", "offset", "price_type",
                        "limit_price", "time_condition", "volume_condition", "insert_date_time"}) j.put(key, r.getString(key));
                j.put("user_id", user);
                j.put("volume_orign", r.getString("volume"));
                j.put("pre_margin", known ? String.valueOf(r2(margin(symbol) * r.getIntValue("volume"))) : "--");
                j.put("max_order_volume", !known ? "--" : "OPEN".equals(offset) ? String.valueOf((long) Math.max(0, available / margin(symbol)))
                        : String.valueOf(closable(symbol, side(r), offset)));
                pre.put(r.getString("order_id"), j);
            }
            s.put("pre_orders", pre);
            return s;
        }

        private JSONObject copy(Map<String, JSONObject> map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, JSONObject> e : map.entrySet()) copy.put(e.getKey(), e.getValue().clone());
            return copy;
        }
    }
}
