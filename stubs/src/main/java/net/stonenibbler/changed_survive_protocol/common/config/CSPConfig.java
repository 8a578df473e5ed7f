// Stand-in for changed_survive_protocol's CSPConfig (changed_survive_protocol is not available here).
package net.stonenibbler.changed_survive_protocol.common.config;

import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;

public class CSPConfig {
    public static final Common COMMON = new Common();

    public static class Common {
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> lucidityBlacklistEntityTypes =
                new ForgeConfigSpec.ConfigValue<>(List.of());
    }
}
