package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the app's server stand-in: the welfare centre's paths. The user's cash (in fen) and gold
 * are on the user; invite codes, who bound whose code, the cash options, the records and the
 * invite page's texts are under their own keys.
 */
class WelfareRoutes {

    static final int FRIENDS_PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.on("/welfare/invite-index", call -> {
            JsonObject user = call.user();
            JsonObject invite = call.server.state.getAsJsonObject("invite");
            String code = codeOf(call, uid(user));
            JsonObject data = new JsonObject();
            data.add("announce", invite.get("announce"));
            data.addProperty("cash_remain", yuan(user.get("cash").getAsInt()));
            data.addProperty("friends_num", String.valueOf(friendsOf(call, uid(user)).size()));
            data.add("banner_title", invite.get("banner_title"));
            JsonObject link = new JsonObject();
            link.addProperty("title", invite.get("link_title").getAsString());
            link.addProperty("url", call.server.url() + invite.get("link_path").getAsString());
            data.add("my_invite_code", link);
            data.add("reward_pack", invite.get("reward_pack"));
            JsonObject flow = new JsonObject();
            flow.addProperty("my_code", code);
            flow.add("special_explain", invite.get("special_explain"));
            flow.add("flow_list", invite.get("flow_list"));
            data.add("invite_flow", flow);
            data.add("activity_rules", invite.get("activity_rules"));
            JsonObject share = new JsonObject();
            share.add("title", invite.get("share_title"));
            share.addProperty("my_code", code);
            share.addProperty("qr_code", call.server.url() + invite.get("download_path").getAsString() + "?code=" + code);
            data.add("invite_info", share);
            return data;
        });

        server.on("/welfare/invite-code", call -> {
            JsonObject data = new JsonObject();
            data.add("title", call.server.state.getAsJsonObject("invite").get("input_explain"));
            return data;
        });

        // Makes the user a friend of the code's owner; the user gets the invite page's gold reward.
        server.on("/user/bind-invite-code", call -> {
            JsonObject user = call.user();
            String owner = null;
            for (JsonElement code : call.list("invite_codes")) {
                if (code.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(call.str("code").trim())) {
                    owner = code.getAsJsonObject().get("uid").getAsString();
                }
            }
            if (owner == null) {
                throw new Refusal(302, "邀请码不存在");
            }
            if (owner.equals(uid(user))) {
                throw new Refusal(303, "不能填写自己的邀请码");
            }
            for (JsonElement friend : call.list("invite_friends")) {
                if (friend.getAsJsonObject().get("uid").getAsString().equals(uid(user))) {
                    throw new Refusal(304, "您已填写过邀请码");
                }
            }
            JsonObject friend = new JsonObject();
            friend.addProperty("owner", owner);
            friend.addProperty("uid", uid(user));
            friend.addProperty("nickname", user.get("nickname").getAsString());
            friend.addProperty("time", now().substring(0, 10));
            call.list("invite_friends").add(friend);
            int gold = call.server.state.getAsJsonObject("invite").get("bind_gold").getAsInt();
            user.addProperty("gold", user.get("gold").getAsInt() + gold);
            addRecord(call, uid(user), "gold", "填写邀请码奖励", gold);
            JsonObject data = new JsonObject();
            data.addProperty("info", "绑定成功，获得" + gold + "金币");
            return data;
        });

        // One page (current_page, from 1) of the friends who bound the user's code, newest first.
        server.on("/user/invite-friends", call -> {
            JsonArray friends = friendsOf(call, uid(call.user()));
            int page = (int) Math.max(1, call.num("current_page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * FRIENDS_PAGE_SIZE; i < Math.min(friends.size(), page * FRIENDS_PAGE_SIZE); i++) {
                list.add(friends.get(friends.size() - 1 - i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.addProperty("total_page", (friends.size() + FRIENDS_PAGE_SIZE - 1) / FRIENDS_PAGE_SIZE);
            data.add("list", list);
            return data;
        });

        server.on("/withdraw/index", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("cash_remain", yuan(user.get("cash").getAsInt()));
            data.add("list", call.list("cash_options"));
            if (user.has("alipay_account") && !user.get("alipay_account").getAsString().isEmpty()) {
                JsonObject pay = new JsonObject();
                pay.add("name", user.get("alipay_name"));
                pay.add("account", user.get("alipay_account"));
                data.add("pay_info", pay);
            }
            return data;
        });

        // Pays the option cash_id out of the user's cash (the safe code was checked before).
        server.on("/withdraw/apply", call -> {
            JsonObject user = call.user();
            JsonObject option = null;
            for (JsonElement cash : call.list("cash_options")) {
                if (cash.getAsJsonObject().get("id").getAsLong() == call.num("cash_id")) {
                    option = cash.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new Refusal(302, "提现金额不存在");
            }
            int cash = option.get("cash").getAsInt();
            if (user.get("cash").getAsInt() < cash) {
                throw new Refusal(305, "余额不足，无法提现" + option.get("name").getAsString());
            }
            user.addProperty("cash", user.get("cash").getAsInt() - cash);
            addRecord(call, uid(user), "cash", "提现" + option.get("name").getAsString(), -cash);
            JsonObject data = new JsonObject();
            data.addProperty("cash_remain", yuan(user.get("cash").getAsInt()));
            return data;
        });

        server.on("/user/cash-records", call -> records(call, "cash"));
        server.on("/user/gold-records", call -> records(call, "gold"));
    }

    /** The user's records of one kind, newest first, the amount written out. */
    private static JsonObject records(Call call, String kind) throws Refusal {
        String uid = uid(call.user());
        JsonArray list = new JsonArray();
        for (JsonElement element : call.list("wallet_records")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("uid").getAsString().equals(uid) && record.get("kind").getAsString().equals(kind)) {
                int amount = record.get("amount").getAsInt();
                JsonObject row = new JsonObject();
                row.add("title", record.get("title"));
                row.addProperty("detail", (amount > 0 ? "+" : "") + ("cash".equals(kind) ? yuan(amount) + "元" : amount + "金币"));
                row.add("time", record.get("time"));
                list.add(row);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", newestFirst);
        return data;
    }

    static void addRecord(Call call, String uid, String kind, String title, int amount) {
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("kind", kind);
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("time", now());
        call.list("wallet_records").add(record);
    }

    /** The friends who bound the code of uid, in the order they bound it. */
    private static JsonArray friendsOf(Call call, String uid) {
        JsonArray friends = new JsonArray();
        for (JsonElement friend : call.list("invite_friends")) {
            if (friend.getAsJsonObject().get("owner").getAsString().equals(uid)) {
                friends.add(friend);
            }
        }
        return friends;
    }

    private static String codeOf(Call call, String uid) {
        for (JsonElement code : call.list("invite_codes")) {
            if (code.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return code.getAsJsonObject().get("code").getAsString();
            }
        }
        return "";
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    private static String yuan(int fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
