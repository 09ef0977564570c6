/*
 * Turns lists to and from JSON array text with Gson, so the post DAO and its adapters can keep URL
 * and dimension lists in single text columns. Each call makes a new Gson instance, and no state is
 * kept between calls.
 */
package app.db.post;

import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostConverters {
    /**
     * For example "[1080,720]" becomes [1080, 720]. A null value throws before parsing, text that
     * is not a JSON integer array makes Gson throw, and a null Gson result fails the next check.
     */
    public final List<Integer> jsonToIntegerList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Integer[] fromJson = new Gson().fromJson(value, Integer[].class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, Array<Int>::class.java)");
        return ArraysKt.toList(fromJson);
    }

    /**
     * The reverse of jsonToIntegerList: [1080, 720] becomes "[1080,720]".
     */
    public final String integerListToJson(List<Integer> value) {
        String json = new Gson().toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        return json;
    }

    /**
     * Same steps as jsonToIntegerList but for strings: ["a","b"] becomes [a, b].
     */
    public final List<String> jsonToStringList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String[] fromJson = new Gson().fromJson(value, String[].class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, Array<String>::class.java)");
        return ArraysKt.toList(fromJson);
    }

    public final String stringListToJson(List<String> value) {
        String json = new Gson().toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        return json;
    }
}
