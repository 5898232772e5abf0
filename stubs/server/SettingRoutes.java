package server;

import com.google.gson.JsonObject;

/**
 * Part of the app's server stand-in: the settings screen's paths.
 */
class SettingRoutes {

    static void register(StubServer server) {
        // Flips the user's auto-buy of the next chapter and answers the new state.
        server.on("/user/auto-sub", call -> {
            JsonObject user = call.user();
            int autoSub = user.get("auto_sub").getAsInt() == 1 ? 0 : 1;
            user.addProperty("auto_sub", autoSub);
            JsonObject data = new JsonObject();
            data.addProperty("auto_sub", autoSub);
            return data;
        });
    }
}
