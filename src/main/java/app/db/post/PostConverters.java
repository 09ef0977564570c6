package app.db.post;

import com.google.gson.Gson;

import java.util.List;

import t0.x.c.k;

/**
 * Stores lists as JSON array text. For example, [1080, 720] becomes "[1080,720]" and an empty list
 * becomes "[]".
 */
public final class PostConverters {
    /**
     * The text is parsed as an Integer array and then turned into a List.
     */
    public final List<Integer> jsonToIntegerList(String value) {
        k.e(value, "value");
        Object fromJson = new Gson().fromJson(value, Integer[].class);
        k.d(fromJson, "Gson().fromJson(value, Array<Int>::class.java)");
        return r0.e.b.d.a.f4((Object[]) fromJson);
    }

    /**
     * The reverse of jsonToIntegerList. A fresh Gson is created on every call.
     */
    public final String integerListToJson(List<Integer> value) {
        String json = new Gson().toJson(value);
        k.d(json, "Gson().toJson(value)");
        return json;
    }

    public final List<String> jsonToStringList(String value) {
        k.e(value, "value");
        Object fromJson = new Gson().fromJson(value, String[].class);
        k.d(fromJson, "Gson().fromJson(value, Array<String>::class.java)");
        return r0.e.b.d.a.f4((Object[]) fromJson);
    }

    public final String stringListToJson(List<String> value) {
        String json = new Gson().toJson(value);
        k.d(json, "Gson().toJson(value)");
        return json;
    }
}
