package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the app's server stand-in: the pages its links open in the app's web view, plain HTML
 * from its state (the agreements, the invite help and download pages, a chapter's comments and the
 * share pages of a book or a comic).
 */
class PageRoutes {

    static void register(StubServer server) {
        for (JsonElement element : server.state.getAsJsonArray("agreements")) {
            JsonObject agreement = element.getAsJsonObject();
            server.page(agreement.get("url").getAsString(), call -> html(agreement.get("title").getAsString(), List.of(agreement.get("content").getAsString())));
        }

        server.page("/welfare/invite-help", call -> {
            JsonObject invite = call.server.state.getAsJsonObject("invite");
            List<String> steps = new ArrayList<>();
            for (JsonElement step : invite.getAsJsonArray("flow_list")) {
                steps.add(step.getAsJsonObject().get("title").getAsString() + "：" + step.getAsJsonObject().get("desc").getAsString());
            }
            return html(invite.get("link_title").getAsString(), steps);
        });

        // Where an invite's QR code leads: the invite and its code.
        server.page("/download", call -> html(call.server.state.getAsJsonObject("invite").get("share_title").getAsString(), List.of("邀请码：" + call.str("code"))));

        server.page("/comment/list", call -> {
            List<String> comments = new ArrayList<>();
            for (JsonElement element : call.list("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get("book_id").getAsLong() == call.num("book_id") && comment.get("chapter_id").getAsLong() == call.num("chapter_id")) {
                    comments.add(comment.get("nickname").getAsString() + "：" + comment.get("content").getAsString());
                }
            }
            return html(works(call, "books", "book_id").get("name").getAsString(), comments);
        });

        server.page("/book/share", call -> share(works(call, "books", "book_id")));
        server.page("/comic/share", call -> share(works(call, "comics", "comic_id")));
    }

    private static JsonObject works(Call call, String list, String key) throws Refusal {
        JsonObject works = ScreenRoutes.find(call.list(list), key, call.num(key));
        if (works == null) {
            throw new Refusal(404, "作品不存在");
        }
        return works;
    }

    private static String share(JsonObject works) {
        return html(works.get("name").getAsString(), List.of(works.get("author").getAsString(), works.get("description").getAsString()));
    }

    private static String html(String title, List<String> paragraphs) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        for (String paragraph : paragraphs) {
            page.append("<p>").append(paragraph).append("</p>");
        }
        return page.append("</body></html>").toString();
    }
}
