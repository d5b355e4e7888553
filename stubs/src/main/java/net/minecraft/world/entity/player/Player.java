// Stand-in for Minecraft's Player (not served here): a named living entity whose chat messages are kept
// in a list, with creative and spectator as plain flags. Only what the mod and the host call.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final List<Component> messages = new ArrayList<>();
    private boolean creative;
    private boolean spectator;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(this.name); }

    /** displayClientMessage: kept in the list (overlay messages too). */
    public void m_5661_(Component message, boolean overlay) { this.messages.add(message); }

    /** Host: every message shown to this player, oldest first. */
    public List<Component> getMessages() { return Collections.unmodifiableList(this.messages); }

    public boolean m_7500_() { return this.creative; } // isCreative
    @Override
    public boolean m_5833_() { return this.spectator; } // isSpectator

    /** Host: puts this player in creative mode or takes it out. */
    public void setCreative(boolean creative) { this.creative = creative; }

    /** Host: puts this player in spectator mode or takes it out. */
    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    /** attack: strikes the target with the attack damage attribute as a player attack. */
    public void m_5706_(Entity target) {
        // Minecraft also applies attack cooldown, critical hits, knockback and enchantments; this
        // stub deals only the attribute value.
        target.m_6469_(DamageSource.of(DamageTypes.PLAYER_ATTACK, this, this), (float) this.m_21133_(Attributes.f_22281_));
    }
}
