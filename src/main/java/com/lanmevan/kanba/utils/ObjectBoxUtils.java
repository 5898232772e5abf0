/*
 * Keeps entities as Gson-made JSON arrays in the private SharedPreferences "objectbox", one string
 * per class name. Each call reads and parses the whole array. Each write replaces that string with
 * apply, so a later read in the same process sees the change at once.
 */
package com.lanmevan.kanba.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmevan.kanba.base.BWNApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities kept on this device (books on the shelf, their chapters, notes), one list per class,
 * each entity known by its id field: chapter_id, else book_id, else id.
 */
public class ObjectBoxUtils {

    private static final String[] ID_FIELDS = {"chapter_id", "book_id", "id"};
    private static final Gson gson = new Gson();

    private static SharedPreferences store() {
        return BWNApplication.applicationContext.getSharedPreferences("objectbox", Context.MODE_PRIVATE);
    }

    private static JsonArray read(Class<?> cls) {
        // A class with nothing stored reads as an empty array, so getList gives an empty list and
        // getData gives null.
        return JsonParser.parseString(store().getString(cls.getName(), "[]")).getAsJsonArray();
    }

    /**
     * The first field present wins, so a chapter with chapter_id 7 and book_id 3 is keyed 7.
     * Entities with none of these fields all get id 0, so addData keeps only the last of them.
     */
    private static long idOf(JsonObject entity) {
        for (String field : ID_FIELDS) {
            if (entity.has(field)) {
                return entity.get(field).getAsLong();
            }
        }
        return 0;
    }

    /** Keeps the entity, in place of the one with the same id. */
    public static <T> long addData(T entity, Class<T> cls) {
        JsonObject added = gson.toJsonTree(entity).getAsJsonObject();
        long id = idOf(added);
        JsonArray all = read(cls);
        JsonArray kept = new JsonArray();
        for (JsonElement element : all) {
            // Every stored entity with the same id is dropped, and the new one is then appended,
            // so a replaced entity moves to the end of getList's order.
            if (idOf(element.getAsJsonObject()) != id) {
                kept.add(element);
            }
        }
        kept.add(added);
        store().edit().putString(cls.getName(), kept.toString()).apply();
        return id;
    }

    public static <T> List<T> getList(Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : read(cls)) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /** The entity with this id, or null. */
    public static <T> T getData(Class<T> cls, long id) {
        for (JsonElement element : read(cls)) {
            if (idOf(element.getAsJsonObject()) == id) {
                return gson.fromJson(element, cls);
            }
        }
        return null;
    }

    public static <T> void deleteData(Class<T> cls, long id) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : read(cls)) {
            if (idOf(element.getAsJsonObject()) != id) {
                kept.add(element);
            }
        }
        store().edit().putString(cls.getName(), kept.toString()).apply();
    }
}
