// Stand-in for DataFixerUpper's Codec (DataFixerUpper is not available here).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

public interface Codec<A> {
    A decode(JsonElement json);
    static <A> Codec<A> unit(Supplier<A> value) { return json -> value.get(); }
    static <A> Codec<A> unit(A value) { return json -> value; }
}
