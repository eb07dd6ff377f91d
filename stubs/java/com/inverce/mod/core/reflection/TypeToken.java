// Stand-in for the unserved com.inverce.mod library: builds parameterized types (handed on to Gson's TypeToken).
package com.inverce.mod.core.reflection;

import java.lang.reflect.Type;

public class TypeToken<T> {
    private final Type type;

    private TypeToken(Type type) {
        this.type = type;
    }

    public static TypeToken<?> getParameterized(Type rawType, Type... typeArguments) {
        return new TypeToken<>(com.google.gson.reflect.TypeToken.getParameterized(rawType, typeArguments).getType());
    }

    public Type getType() {
        return type;
    }
}
