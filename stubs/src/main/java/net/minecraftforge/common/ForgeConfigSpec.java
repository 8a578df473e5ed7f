// Stand-in for Forge's ForgeConfigSpec (Forge is not available here).
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class ConfigValue<T> {
        private T value;

        public ConfigValue(T defaultValue) { this.value = defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
}
