/*
 * Builds the mod's Forge config spec once, in the static initializer, holding a single boolean
 * inside the "general" section.
 */
package com.garlania.tcr_bosses.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class TCRBossesConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_END_GOLEM_EQUIPMENT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("TCR Bosses 配置").push("general");

        // Stored under general.enableEndGolemEquipment, and true is used whenever the config file
        // lacks the entry.
        ENABLE_END_GOLEM_EQUIPMENT = builder
                .comment("是否启用end_golem装备（武器、胸甲、护腿、靴子）")
                .define("enableEndGolemEquipment", true);

        builder.pop();
        SPEC = builder.build();
    }

}
