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
            JsonObject latest = call.server.linked(call.server.state.getAsJsonObject("app_update"), "url");
            return latest.get("version_code").getAsLong() > call.num("version_code") ? latest : new JsonObject();
        });
        // audio, comics, downloads
        // An audio book: the book, its audio figures, its chapters (without text), its share link
        // and the audio screens' ad.
        server.on("/audio/info", call -> {
            JsonObject audio = find(call.list("audios"), "book_id", call.num("book_id"));
            if (audio == null) {
                throw new Refusal(404, "该书暂无音频");
            }
            JsonObject data = find(call.list("books"), "book_id", call.num("book_id")).deepCopy();
            for (String key : audio.keySet()) {
                data.add(key, audio.get(key));
            }
            data.add("chapters", catalog(works(call)));
            data.addProperty("share_url", call.server.url() + "/book/share?book_id=" + call.num("book_id"));
            if (call.server.state.has("audio_ad")) {
                data.add("ad", call.server.linked(call.server.state.getAsJsonObject("audio_ad"), "ad_skip_url"));
            }
            return data;
        });
        // The name and chapters of a book or a comic.
        server.on("/works/catalog", call -> {
            JsonObject works = works(call);
            JsonObject data = new JsonObject();
            data.add("name", works.get("name"));
            data.add("chapters", catalog(works));
            return data;
        });
        // A chapter to keep on the device: a book chapter's text (a paid one only when bought), or a
        // comic chapter's image urls, one a line.
        server.on("/works/chapter", call -> {
            JsonObject chapter = chapter(works(call), call.num("chapter_id"));
            JsonObject user = call.userOrNull();
            if (chapter.has("is_free") && chapter.get("is_free").getAsInt() == 0
                    && (user == null || !user.getAsJsonArray("bought").contains(chapter.get("chapter_id")))) {
                throw new Refusal(902, "付费章节，请先购买");
            }
            StringBuilder content = new StringBuilder();
            if (chapter.has("content")) {
                content.append(chapter.get("content").getAsString());
            } else {
                for (JsonElement image : chapter.getAsJsonArray("images")) {
                    content.append(image.getAsString()).append('\n');
                }
            }
            JsonObject data = new JsonObject();
            data.add("chapter_id", chapter.get("chapter_id"));
            data.add("chapter_title", chapter.get("chapter_title"));
            data.addProperty("content", content.toString());
            return data;
        });
        // A comic chapter to look at (chapter_id 0: the first): its images, bullet comments and neighbours.
        server.on("/comic/chapter", call -> {
            JsonObject comic = comic(call);
            JsonArray chapters = comic.getAsJsonArray("chapters");
            JsonObject chapter = chapter(comic, call.num("chapter_id"));
            int at = 0;
            while (chapters.get(at) != chapter) {
                at++;
            }
            JsonObject data = chapter.deepCopy();
            data.add("comic_id", comic.get("comic_id"));
            data.add("name", comic.get("name"));
            data.addProperty("last_chapter", at > 0 ? chapters.get(at - 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
            data.addProperty("next_chapter", at < chapters.size() - 1 ? chapters.get(at + 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
            data.addProperty("share_url", call.server.url() + "/comic/share?comic_id=" + comic.get("comic_id"));
            return data;
        });
        // Adds a bullet comment to a comic chapter; answers the chapter's count of them.
        server.on("/comic/barrage-post", call -> {
            call.user();
            if (call.str("content").trim().isEmpty()) {
                throw new Refusal(902, "请输入弹幕内容");
            }
            JsonArray barrages = chapter(comic(call), call.num("chapter_id")).getAsJsonArray("barrages");
            barrages.add(call.str("content"));
            JsonObject data = new JsonObject();
            data.addProperty("barrage_num", barrages.size());
            return data;
        });
    }

    static JsonObject find(JsonArray list, String key, long id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject comic(Call call) throws Refusal {
        JsonObject comic = find(call.list("comics"), "comic_id", call.num("comic_id"));
        if (comic == null) {
            throw new Refusal(404, "漫画不存在");
        }
        return comic;
    }

    // A book by book_id (its chapters in "chapters"), else a comic by that id: a name and chapters.
    private static JsonObject works(Call call) throws Refusal {
        long id = call.num("book_id");
        JsonObject book = find(call.list("books"), "book_id", id);
        if (book == null) {
            JsonObject comic = find(call.list("comics"), "comic_id", id);
            if (comic == null) {
                throw new Refusal(404, "作品不存在");
            }
            return comic;
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement chapter : call.list("chapters")) {
            if (chapter.getAsJsonObject().get("book_id").getAsLong() == id) {
                chapters.add(chapter);
            }
        }
        JsonObject works = new JsonObject();
        works.add("name", book.get("name"));
        works.add("chapters", chapters);
        return works;
    }

    // The chapter with this id, the first for 0.
    private static JsonObject chapter(JsonObject works, long chapterId) throws Refusal {
        JsonArray chapters = works.getAsJsonArray("chapters");
        JsonObject chapter = chapterId == 0 ? chapters.get(0).getAsJsonObject() : find(chapters, "chapter_id", chapterId);
        if (chapter == null) {
            throw new Refusal(404, "章节不存在");
        }
        return chapter;
    }

    private static JsonArray catalog(JsonObject works) {
        JsonArray catalog = new JsonArray();
        for (JsonElement element : works.getAsJsonArray("chapters")) {
            JsonObject row = new JsonObject();
            row.add("chapter_id", element.getAsJsonObject().get("chapter_id"));
            row.add("chapter_title", element.getAsJsonObject().get("chapter_title"));
            catalog.add(row);
        }
        return catalog;
    }
}
