package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the app's server stand-in: one request, its parameters and the user its token names.
 */
public class Call {

    public final StubServer server;
    public final JsonObject params;

    public Call(StubServer server, JsonObject params) {
        this.server = server;
        this.params = params;
    }

    public String str(String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public long num(String key) {
        String value = str(key);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The user whose token came with the call, or null. */
    public JsonObject userOrNull() {
        String token = str("token");
        if (token.isEmpty()) {
            return null;
        }
        for (JsonElement user : server.state.getAsJsonArray("users")) {
            if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose token came with the call; refused with 301 when there is none. */
    public JsonObject user() throws Refusal {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Refusal(301, "请先登录");
        }
        return user;
    }

    public JsonArray list(String key) {
        return server.state.getAsJsonArray(key);
    }
}
