package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the app's server stand-in: the reader's paths. The books are "books", their chapters
 * (with their texts) "chapters"; a chapter with is_free 0 costs chapter_price gold, and the user's
 * "gold", "bought" chapter ids and "read_history" are kept on the user.
 */
class ReaderRoutes {

    // The code of a purchase or reward the user's gold does not cover.
    static final int GOLD_SHORT = 802;
    // A paid chapter not bought is served as its opening paragraphs.
    static final int PREVIEW_PARAGRAPHS = 2;

    static void register(StubServer server) {
        // The book, with its share link and the reader's ad slot.
        server.on("/book/info", call -> {
            JsonObject book = book(call).deepCopy();
            book.addProperty("share_url", call.server.url() + "/book/share?book_id=" + call.num("book_id"));
            if (call.server.state.has("reader_ad")) {
                book.add("ad", call.server.linked(call.server.state.getAsJsonObject("reader_ad"), "ad_skip_url"));
            }
            return book;
        });
        // The chapters in their order, without their texts; is_preview 1 marks a paid chapter the
        // user has not bought. The book's rewards and monthly-ticket votes go with each chapter
        // (the stand-in keeps no comments).
        server.on("/chapter/catalog", call -> {
            JsonObject book = book(call);
            JsonObject user = call.userOrNull();
            long tickets = 0;
            for (JsonElement vote : call.list("votes")) {
                if (vote.getAsJsonObject().get("book_id").getAsLong() == call.num("book_id")) {
                    tickets += vote.getAsJsonObject().get("num").getAsLong();
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject chapter : chapters(call)) {
                JsonObject item = chapter.deepCopy();
                item.remove("content");
                item.addProperty("is_preview", isPreview(chapter, user) ? 1 : 0);
                item.addProperty("reward_num", book.has("reward_num") ? book.get("reward_num").getAsString() : "0");
                item.addProperty("ticket_num", String.valueOf(tickets));
                item.addProperty("comment_num", "0");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("chapter_list", list);
            return data;
        });
        // The whole text of a free or bought chapter, the opening of another. With the user's
        // auto_sub on, a paid chapter not bought is bought first when the gold covers it.
        server.on("/chapter/text", call -> {
            JsonObject chapter = chapter(call, call.num("chapter_id"));
            JsonObject user = call.userOrNull();
            if (user != null && user.get("auto_sub").getAsInt() == 1 && isPreview(chapter, user)) {
                try {
                    buy(call, user, 1);
                } catch (Refusal goldShort) {
                    // Too little gold: the preview.
                }
            }
            boolean preview = isPreview(chapter, user);
            String content = chapter.get("content").getAsString();
            if (preview) {
                String[] paragraphs = content.split("\n");
                content = String.join("\n", Arrays.copyOf(paragraphs, Math.min(PREVIEW_PARAGRAPHS, paragraphs.length)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("chapter_id", call.num("chapter_id"));
            data.addProperty("is_preview", preview ? 1 : 0);
            data.addProperty("content", content);
            return data;
        });
        // What the user can buy from the chapter on: the chapter alone, or it and every paid
        // chapter after it not yet bought; with the prices and the user's gold.
        server.on("/chapter/buy-option", call -> {
            JsonObject user = call.user();
            List<JsonObject> unbought = unbought(call, user);
            JsonArray options = new JsonArray();
            for (int num : unbought.size() > 1 ? new int[]{1, unbought.size()} : new int[]{1}) {
                JsonObject option = new JsonObject();
                option.addProperty("num", num);
                option.addProperty("label", num == 1 ? "本章" : "后" + num + "章");
                option.addProperty("total_price", price(unbought.subList(0, num)));
                options.add(option);
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", chapter(call, call.num("chapter_id")).get("chapter_title").getAsString());
            data.addProperty("unit", "书币");
            data.addProperty("remain", user.get("gold").getAsInt());
            data.add("options", options);
            return data;
        });
        // Buys num chapters of the buy options: the gold is checked and spent, the chapters kept.
        server.on("/chapter/buy", call -> {
            JsonObject user = call.user();
            buy(call, user, call.num("num"));
            JsonObject data = new JsonObject();
            data.addProperty("remain", user.get("gold").getAsInt());
            return data;
        });
        // A reward of gold to the book's author.
        server.on("/reward/send", call -> {
            JsonObject user = call.user();
            JsonObject book = book(call);
            spend(user, (int) call.num("gold"));
            int rewardNum = (book.has("reward_num") ? book.get("reward_num").getAsInt() : 0) + 1;
            book.addProperty("reward_num", rewardNum);
            JsonObject data = new JsonObject();
            data.addProperty("reward_num", String.valueOf(rewardNum));
            data.addProperty("remain", user.get("gold").getAsInt());
            return data;
        });
        // The chapter last read of each book.
        server.on("/user/read-log", call -> {
            JsonArray history = call.user().getAsJsonArray("read_history");
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i).getAsJsonObject().get("book_id").getAsLong() == call.num("book_id")) {
                    history.remove(i);
                }
            }
            JsonObject read = new JsonObject();
            read.addProperty("book_id", call.num("book_id"));
            read.addProperty("chapter_id", call.num("chapter_id"));
            history.add(read);
            return new JsonObject();
        });
        // The page of a chapter's comments.
        server.on("/comment/url", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", call.server.url() + "/comment/list?book_id=" + call.num("book_id") + "&chapter_id=" + call.num("chapter_id"));
            return data;
        });
    }

    private static JsonObject book(Call call) throws Refusal {
        for (JsonElement book : call.list("books")) {
            if (book.getAsJsonObject().get("book_id").getAsLong() == call.num("book_id")) {
                return book.getAsJsonObject();
            }
        }
        throw new Refusal(404, "书籍不存在");
    }

    /** The book's chapters in their order. */
    private static List<JsonObject> chapters(Call call) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonElement chapter : call.list("chapters")) {
            if (chapter.getAsJsonObject().get("book_id").getAsLong() == call.num("book_id")) {
                chapters.add(chapter.getAsJsonObject());
            }
        }
        chapters.sort((a, b) -> a.get("display_order").getAsInt() - b.get("display_order").getAsInt());
        return chapters;
    }

    private static JsonObject chapter(Call call, long chapterId) throws Refusal {
        for (JsonObject chapter : chapters(call)) {
            if (chapter.get("chapter_id").getAsLong() == chapterId) {
                return chapter;
            }
        }
        throw new Refusal(404, "章节不存在");
    }

    private static boolean isPreview(JsonObject chapter, JsonObject user) {
        return chapter.get("is_free").getAsInt() == 0
                && (user == null || !user.getAsJsonArray("bought").contains(chapter.get("chapter_id")));
    }

    /** The chapter asked for and the chapters after it that the user still has to buy. */
    private static List<JsonObject> unbought(Call call, JsonObject user) throws Refusal {
        int from = chapter(call, call.num("chapter_id")).get("display_order").getAsInt();
        List<JsonObject> unbought = new ArrayList<>();
        for (JsonObject chapter : chapters(call)) {
            if (chapter.get("display_order").getAsInt() >= from && isPreview(chapter, user)) {
                unbought.add(chapter);
            }
        }
        return unbought;
    }

    /** Buys the first num of the chapters the user still has to buy from the chapter on. */
    private static void buy(Call call, JsonObject user, long num) throws Refusal {
        List<JsonObject> unbought = unbought(call, user);
        List<JsonObject> buying = unbought.subList(0, (int) Math.min(num, unbought.size()));
        spend(user, price(buying));
        for (JsonObject chapter : buying) {
            user.getAsJsonArray("bought").add(chapter.get("chapter_id"));
        }
    }

    private static int price(List<JsonObject> chapters) {
        int price = 0;
        for (JsonObject chapter : chapters) {
            price += chapter.get("chapter_price").getAsInt();
        }
        return price;
    }

    private static void spend(JsonObject user, int gold) throws Refusal {
        if (user.get("gold").getAsInt() < gold) {
            throw new Refusal(GOLD_SHORT, "书币余额不足");
        }
        user.addProperty("gold", user.get("gold").getAsInt() - gold);
    }
}
