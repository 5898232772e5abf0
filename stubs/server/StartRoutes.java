package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the app's server stand-in: the start screens', dialogs' and ads' paths.
 */
class StartRoutes {

    static void register(StubServer server) {
        // The page of an agreement: type 1 user agreement, 2 privacy policy.
        server.on("/service/agreement", call -> {
            JsonObject page = find(call.list("agreements"), "type", call.str("type"));
            if (page == null) {
                throw new Refusal(404, "页面不存在");
            }
            return call.server.linked(page, "url");
        });

        // The books recommended for a reading preference (channel 1 boy, 2 girl).
        server.on("/book/start-recommend", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement book : call.list("books")) {
                if (book.getAsJsonObject().get("channel").getAsString().equals(call.str("channel"))) {
                    list.add(book);
                }
            }
            return withList(list);
        });

        // The vote options of a book, from the user's tickets and gold.
        server.on("/reward/ticket-option", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("title", "投月票");
            JsonArray desc = new JsonArray();
            desc.add("我的月票：" + user.get("ticket").getAsInt() + "张");
            desc.add("月票不足时每张用" + goldPerTicket(call) + "书币兑换");
            data.add("desc", desc);
            JsonArray items = new JsonArray();
            items.add(item("投出月票", "exchange"));
            items.add(item("书币不足？去充值", "recharge"));
            data.add("items", items);
            return data;
        });

        // Spends the user's tickets (the rest in gold when use_gold is 1) and records the vote.
        server.on("/reward/ticket-vote", call -> {
            JsonObject user = call.user();
            long num = call.num("num");
            if (num <= 0) {
                throw new Refusal(400, "票数有误");
            }
            long tickets = user.get("ticket").getAsLong();
            long fromTickets = Math.min(tickets, num);
            long gold = call.num("use_gold") == 1 ? (num - fromTickets) * goldPerTicket(call) : -1;
            if (fromTickets < num && (gold < 0 || gold > user.get("gold").getAsLong())) {
                throw new Refusal(902, "月票不足");
            }
            user.addProperty("ticket", tickets - fromTickets);
            user.addProperty("gold", user.get("gold").getAsLong() - Math.max(gold, 0));
            JsonObject vote = new JsonObject();
            vote.addProperty("uid", user.get("uid").getAsString());
            vote.addProperty("book_id", call.num("book_id"));
            vote.addProperty("num", num);
            call.list("votes").add(vote);
            long total = 0;
            for (JsonElement each : call.list("votes")) {
                if (each.getAsJsonObject().get("book_id").getAsLong() == call.num("book_id")) {
                    total += each.getAsJsonObject().get("num").getAsLong();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("ticket_num", String.valueOf(total));
            return data;
        });

        // Signs a past date (repair_way "gold" pays for it, "ad" after a reward video).
        server.on("/welfare/sign", call -> {
            JsonObject user = call.user();
            String uid = user.get("uid").getAsString();
            JsonObject rule = call.server.state.getAsJsonObject("sign");
            if (call.str("date").isEmpty()) {
                throw new Refusal(400, "日期有误");
            }
            for (JsonElement sign : call.list("signs")) {
                if (sign.getAsJsonObject().get("uid").getAsString().equals(uid)
                        && sign.getAsJsonObject().get("date").getAsString().equals(call.str("date"))) {
                    throw new Refusal(304, "该日已签到");
                }
            }
            long cost = call.str("repair_way").equals("gold") ? rule.get("repair_gold").getAsLong() : 0;
            if (cost > user.get("gold").getAsLong()) {
                throw new Refusal(902, "书币不足");
            }
            long award = rule.get("award").getAsLong();
            user.addProperty("gold", user.get("gold").getAsLong() - cost + award);
            JsonObject sign = new JsonObject();
            sign.addProperty("uid", uid);
            sign.addProperty("date", call.str("date"));
            sign.addProperty("repair_way", call.str("repair_way"));
            call.list("signs").add(sign);
            JsonObject data = new JsonObject();
            data.addProperty("title", "补签成功");
            data.addProperty("award", "+" + award + "书币");
            return data;
        });

        // The reward video of an ad position, or nothing when the position has none.
        server.on("/advert/video-check", call -> {
            JsonObject ad = find(call.list("video_ads"), "position", call.str("position"));
            return ad == null ? new JsonObject() : ad;
        });

        // Records a watched reward video.
        server.on("/advert/video-callback", call -> {
            JsonObject view = new JsonObject();
            JsonObject user = call.userOrNull();
            view.addProperty("uid", user == null ? "" : user.get("uid").getAsString());
            view.addProperty("scene", call.str("scene"));
            view.addProperty("advert_id", call.str("advert_id"));
            call.list("video_views").add(view);
            return new JsonObject();
        });

        // The recharge options of a type ("gold").
        server.on("/pay/options", call -> {
            JsonObject options = call.server.state.getAsJsonObject("recharge").getAsJsonObject(call.str("type"));
            if (options == null) {
                throw new Refusal(404, "暂无充值项");
            }
            return options;
        });

        // Opens an unpaid order for an option of a type.
        server.on("/pay/order", call -> {
            JsonObject user = call.user();
            JsonObject options = call.server.state.getAsJsonObject("recharge").getAsJsonObject(call.str("type"));
            JsonObject option = options == null ? null : find(options.getAsJsonArray("list"), "id", call.str("id"));
            if (option == null) {
                throw new Refusal(404, "充值项不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(call.list("orders").size() + 1));
            order.addProperty("uid", user.get("uid").getAsString());
            order.addProperty("gold", option.get("gold").getAsLong());
            order.addProperty("paid", false);
            call.list("orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("order_id", order.get("order_id").getAsString());
            data.addProperty("order_info", "order_id=" + order.get("order_id").getAsString() + "&price=" + option.get("price").getAsString());
            return data;
        });

        // A paid order: adds its gold once.
        server.on("/pay/success", call -> {
            JsonObject user = call.user();
            JsonObject order = find(call.list("orders"), "order_id", call.str("order_id"));
            if (order == null || !order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                throw new Refusal(404, "订单不存在");
            }
            if (!order.get("paid").getAsBoolean()) {
                order.addProperty("paid", true);
                user.addProperty("gold", user.get("gold").getAsLong() + order.get("gold").getAsLong());
                WelfareRoutes.addRecord(call, user.get("uid").getAsString(), "gold", "充值", order.get("gold").getAsInt());
            }
            JsonObject data = new JsonObject();
            data.addProperty("gold", user.get("gold").getAsLong());
            return data;
        });

        // The questions, without their answers.
        server.on("/answer/index", call -> {
            JsonObject answer = call.server.state.getAsJsonObject("answer");
            JsonArray list = new JsonArray();
            for (JsonElement question : answer.getAsJsonArray("questions")) {
                JsonObject shown = question.getAsJsonObject().deepCopy();
                shown.remove("answer");
                list.add(shown);
            }
            JsonObject data = withList(list);
            data.addProperty("notes", answer.get("notes").getAsString());
            return data;
        });

        // Scores the answers ("id:option,id:option"), once per user, and adds the reward as gold.
        server.on("/answer/submit", call -> {
            JsonObject user = call.user();
            String uid = user.get("uid").getAsString();
            for (JsonElement done : call.list("answers")) {
                if (done.getAsString().equals(uid)) {
                    throw new Refusal(304, "已经答过题了");
                }
            }
            JsonObject answer = call.server.state.getAsJsonObject("answer");
            long right = 0;
            for (String pair : call.str("answers").split(",")) {
                String[] idAndOption = pair.split(":");
                JsonObject question = find(answer.getAsJsonArray("questions"), "id", idAndOption[0]);
                if (idAndOption.length == 2 && question != null && question.get("answer").getAsString().equals(idAndOption[1])) {
                    right++;
                }
            }
            long reward = right * answer.get("reward_each").getAsLong();
            user.addProperty("gold", user.get("gold").getAsLong() + reward);
            call.list("answers").add(uid);
            JsonObject data = new JsonObject();
            data.addProperty("num", String.valueOf(reward));
            data.addProperty("unit", answer.get("unit").getAsString());
            return data;
        });
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withList(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static long goldPerTicket(Call call) {
        return call.server.state.getAsJsonObject("vote").get("gold_per_ticket").getAsLong();
    }

    private static JsonObject item(String title, String action) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("action", action);
        return item;
    }
}
