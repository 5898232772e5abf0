package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the app's server stand-in: the paths of the shelf, audio, comic, download, search, feedback and update screens.
 */
class ScreenRoutes {

    static void register(StubServer server) {
        // shelf, search, feedback, update
        // The hot words, and the books shown under them.
        server.on("/book/hot-word", call -> {
            JsonObject data = new JsonObject();
            data.add("hot_word", call.list("hot_words"));
            data.add("list", call.list("books"));
            return data;
        });
        // The books whose name or author holds the keyword.
        server.on("/book/search", call -> {
            String keyword = call.str("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement element : call.list("books")) {
                JsonObject book = element.getAsJsonObject();
                if (!keyword.isEmpty() && (book.get("name").getAsString().contains(keyword) || book.get("author").getAsString().contains(keyword))) {
                    list.add(book);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // Keeps the feedback, with the uid of its sender when logged in.
        server.on("/user/feedback", call -> {
            if (call.str("content").isEmpty()) {
                throw new Refusal(302, "请填写反馈内容");
            }
            JsonObject user = call.userOrNull();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", user == null ? "" : user.get("uid").getAsString());
            feedback.addProperty("content", call.str("content"));
            feedback.addProperty("mobile", call.str("mobile"));
            call.list("feedbacks").add(feedback);
            return new JsonObject();
        });
        // The latest version when newer than the caller's version_code, else nothing.
        server.on("/system/update", call -> {
            JsonObject latest = call.server.state.getAsJsonObject("app_update");
            return latest.get("version_code").getAsLong() > call.num("version_code") ? latest : new JsonObject();
        });
    }
}
