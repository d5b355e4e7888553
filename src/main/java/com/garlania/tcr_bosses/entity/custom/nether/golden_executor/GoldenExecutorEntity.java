/*
 * Defines a fire-themed small boss that spawns wearing the full golden execution armor set, has
 * fixed health, speed and Epic Fight stamina values, and borrows the fire boss hurt and death
 * sounds. The server and each client coordinate through one-byte entity events: the two player
 * overrides send code 1 and code 0 to a single player as that player starts and stops seeing the
 * boss, and handleClientEvent on that player's client turns those codes into boss music, fog and
 * boss bar changes.
 */
package com.garlania.tcr_bosses.entity.custom.nether.golden_executor;

import com.garlania.tcr_bosses.entity.custom.BaseSmallBossEntity;

import io.redspace.ironsspellbooks.api.network.IClientEventEntity;
import io.redspace.ironsspellbooks.api.util.BossbarManager;
import io.redspace.ironsspellbooks.api.util.FogManager;
import io.redspace.ironsspellbooks.api.util.MusicManager;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossMusicHandler;
import io.redspace.ironsspellbooks.network.EntityEventPacket;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.setup.PacketDistributor;

import net.kenddie.fantasyarmor.item.FAArmorItems;
import net.kenddie.fantasyarmor.item.armor.FAArmorSet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class GoldenExecutorEntity extends BaseSmallBossEntity implements IClientEventEntity {

    public GoldenExecutorEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // The armor slots are filled in the constructor, so every instance starts fully equipped
        // however it is spawned, each slot with a fresh default stack of the matching piece.
        this.m_8061_(EquipmentSlot.HEAD, FAArmorItems.getArmorItem(FAArmorSet.GOLDEN_EXECUTION, ArmorItem.Type.HELMET).get().m_7968_());
        this.m_8061_(EquipmentSlot.CHEST, FAArmorItems.getArmorItem(FAArmorSet.GOLDEN_EXECUTION, ArmorItem.Type.CHESTPLATE).get().m_7968_());
        this.m_8061_(EquipmentSlot.LEGS, FAArmorItems.getArmorItem(FAArmorSet.GOLDEN_EXECUTION, ArmorItem.Type.LEGGINGS).get().m_7968_());
        this.m_8061_(EquipmentSlot.FEET, FAArmorItems.getArmorItem(FAArmorSet.GOLDEN_EXECUTION, ArmorItem.Type.BOOTS).get().m_7968_());

    }

    @Override
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        // Parent logic runs first; then only this player receives code 1, which their client maps
        // to starting the fire boss music for this entity.
        super.m_6457_(serverPlayer);
        PacketDistributor.sendToPlayer(serverPlayer, new EntityEventPacket(this, (byte) 1));
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer pServerPlayer) {
        // Counterpart of the override above: code 0 makes this player's client end the fog, music
        // and boss bar tracking tied to this entity.
        super.m_6452_(pServerPlayer);
        PacketDistributor.sendToPlayer(pServerPlayer, new EntityEventPacket(this, (byte) 0));
    }

    /**
     * Values: max health 1000, movement speed 0.25, plus Epic Fight impact 1, max stamina 15 and
     * stamina regen 1.
     */
    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 15.0F)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1.0F).m_22265_();
    }

    @Override
    public SoundEvent getBGM() {
        // No track is supplied here; music comes from the client events handled below.
        return null;
    }

    @Override
    public void handleClientEvent(byte id) {
        // Runs on the client with the byte the server sent: codes 1 and 4 start the same music, 5
        // stops only the music, 0 also clears fog and the boss bar, and any other code does
        // nothing.
        switch (id) {
            case 1 ->
                    MusicManager.createEvent(this, new FireBossMusicHandler(true));
            case 0 -> {
                // Fog, music and boss bar entries are all keyed by this entity's f_19820_ value,
                // so only this boss's effects are ended.
                FogManager.stopEvent(this.f_19820_);
                MusicManager.stopEvent(this.f_19820_);
                BossbarManager.stopTracking(this.f_19820_);
            }
            case 4 -> MusicManager.createEvent(this, new FireBossMusicHandler(true));
            case 5 -> MusicManager.stopEvent(this.f_19820_);
        }
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // Reuses the fire boss hurt sound for every damage source.
        return SoundRegistry.FIRE_BOSS_HURT.get();
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundRegistry.FIRE_BOSS_DEATH.get();
    }

}
