package com.hihonor.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GSON工具类
 *
 */
public final class GsonHelper {
    private static final GsonHelper INSTANCE = new GsonHelper();

    private static final Gson gson = new Gson();

    private GsonHelper() {
    }

    /**
     * 获取GSON帮助类实例
     *
     * @return GSON帮助类实例
     */
    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 从JSON字符串解析列表
     *
     * @param json JSON字符串
     * @param cls 列表元素类型
     * @return 解析后的列表
     */
    public List fromJsonList(String json, Class cls) {
        ParameterizedType type = new ListParameterizedType(cls);
        // Input goes through JsonSanitizer.sanitize first, the same step that fromJson and
        // normalizeJson apply.
        json = com.google.json.JsonSanitizer.sanitize(json);
        try {
            return (List) new Gson().fromJson(json, type);
        } catch (JsonSyntaxException ex) {
            return new ArrayList();
        }
    }

    /**
     * 从JSON字符串解析对象
     *
     * @param json JSON字符串
     * @param cls 目标类型
     * @return 解析后的对象
     */
    public Object fromJson(String json, Class cls) {
        json = com.google.json.JsonSanitizer.sanitize(json);
        return gson.fromJson(json, cls);
    }

    /**
     * 将对象转换为JSON字符串
     *
     * @param obj 要转换的对象
     * @return JSON字符串
     */
    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 标准化JSON字符串
     *
     * @param jsonStr 原始JSON字符串
     * @return 标准化后的JSON字符串
     */
    public String normalizeJson(String jsonStr) {
        return com.google.json.JsonSanitizer.sanitize(jsonStr);
    }

    /**
     * Supplies Gson with List of cls at runtime, since a plain Class cannot carry the element type
     * through erasure.
     */
    private class ListParameterizedType implements ParameterizedType {
        Class elementType;

        ListParameterizedType(Class type) {
            elementType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {elementType};
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so there is no owner.
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
