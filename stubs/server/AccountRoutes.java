package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Part of the app's server stand-in: the account-safety paths. The user's mobile, safe code,
 * alipay name and account and WeChat binding are fields of the user; the SMS codes sent are kept
 * per mobile under "sms_codes" and printed here in place of a text message.
 */
class AccountRoutes {

    private static final Random random = new Random();

    static void register(StubServer server) {
        server.on("/user/account-safe", call -> accountSafe(call.user()));

        server.on("/message/send", call -> {
            String mobile = call.str("mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new Refusal(902, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes(call).addProperty(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return new JsonObject();
        });

        server.on("/message/check", call -> {
            checkSms(call, call.str("mobile"));
            return new JsonObject();
        });

        server.on("/user/bind-mobile", call -> {
            JsonObject user = call.user();
            checkSms(call, call.str("mobile"));
            user.addProperty("mobile", call.str("mobile"));
            return new JsonObject();
        });

        server.on("/user/bind-wechat", call -> {
            JsonObject user = call.user();
            if (call.str("code").isEmpty()) {
                throw new Refusal(902, "微信授权失败");
            }
            user.addProperty("wechat_bound", true);
            return new JsonObject();
        });

        server.on("/user/set-safe-code", call -> {
            JsonObject user = call.user();
            user.addProperty("safe_code", sixDigits(call.str("safe_code")));
            return new JsonObject();
        });

        server.on("/user/check-safe-code", call -> {
            JsonObject user = call.user();
            String safeCode = user.get("safe_code").getAsString();
            if (safeCode.isEmpty()) {
                throw new Refusal(902, "请先设置安全码");
            }
            if (!safeCode.equals(call.str("safe_code"))) {
                throw new Refusal(902, "安全码错误");
            }
            return new JsonObject();
        });

        server.on("/user-info/complement-index", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.add("alipay_name", user.get("alipay_name"));
            data.add("alipay_account", user.get("alipay_account"));
            data.add("mobile", user.get("mobile"));
            data.addProperty("code_is_set", user.get("safe_code").getAsString().isEmpty() ? 0 : 1);
            data.add("about", call.list("complement_about"));
            return data;
        });

        // Everything is checked before anything is stored.
        server.on("/user-info/complement-info", call -> {
            JsonObject user = call.user();
            boolean newMobile = user.get("mobile").getAsString().isEmpty();
            if (newMobile) {
                checkSms(call, call.str("mobile"));
            }
            boolean newSafeCode = user.get("safe_code").getAsString().isEmpty();
            String safeCode = newSafeCode ? sixDigits(call.str("safe_code")) : "";
            if (call.str("name").isEmpty() || call.str("account").isEmpty()) {
                throw new Refusal(902, "请填写支付宝账号和姓名");
            }
            if (newMobile) {
                user.addProperty("mobile", call.str("mobile"));
            }
            if (newSafeCode) {
                user.addProperty("safe_code", safeCode);
            }
            user.addProperty("alipay_name", call.str("name"));
            user.addProperty("alipay_account", call.str("account"));
            return new JsonObject();
        });

        // The safe code was checked just before; an empty field keeps what is stored.
        server.on("/user/set-alipay-info", call -> {
            JsonObject user = call.user();
            if (!call.str("account").isEmpty()) {
                user.addProperty("alipay_account", call.str("account"));
            }
            if (!call.str("name").isEmpty()) {
                user.addProperty("alipay_name", call.str("name"));
            }
            return new JsonObject();
        });

        server.on("/user/cancel-account", call -> {
            call.list("users").remove(call.user());
            return new JsonObject();
        });
    }

    /** The rows of the account-safety page, in groups, from the user's state. */
    private static JsonObject accountSafe(JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        boolean codeSet = !user.get("safe_code").getAsString().isEmpty();
        String account = user.get("alipay_account").getAsString();
        boolean complete = !mobile.isEmpty() && codeSet && !account.isEmpty() && !user.get("alipay_name").getAsString().isEmpty();
        JsonArray bind = new JsonArray();
        bind.add(row("手机号", mobile.isEmpty() ? "未绑定" : mobile, "mobile"));
        bind.add(row("微信", user.get("wechat_bound").getAsBoolean() ? "已绑定" : "未绑定", "wechat"));
        bind.add(row("QQ", user.get("qq_bound").getAsBoolean() ? "已绑定" : "未绑定", "qq"));
        JsonArray withdraw = new JsonArray();
        withdraw.add(row("安全码", codeSet ? "已设置" : "未设置", codeSet ? "modify_code" : "set_code"));
        withdraw.add(row("支付宝账号", account.isEmpty() ? "未绑定" : account, "alipay"));
        withdraw.add(row("提现信息", complete ? "已完善" : "待完善", "complement_index"));
        JsonArray cancel = new JsonArray();
        cancel.add(row("注销账号", "", "cancel_account"));
        JsonArray panels = new JsonArray();
        panels.add(bind);
        panels.add(withdraw);
        panels.add(cancel);
        JsonObject data = new JsonObject();
        data.add("panel_list", panels);
        return data;
    }

    private static JsonObject row(String title, String desc, String action) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("desc", desc);
        row.addProperty("action", action);
        return row;
    }

    private static JsonObject codes(Call call) {
        return call.server.state.getAsJsonObject("sms_codes");
    }

    /** Refused unless the code is the one last sent to the mobile. */
    private static void checkSms(Call call, String mobile) throws Refusal {
        JsonElement sent = codes(call).get(mobile);
        if (sent == null || !sent.getAsString().equals(call.str("code"))) {
            throw new Refusal(902, "验证码错误");
        }
    }

    private static String sixDigits(String safeCode) throws Refusal {
        if (!safeCode.matches("\\d{6}")) {
            throw new Refusal(902, "安全码须为6位数字");
        }
        return safeCode;
    }
}
