// Stand-in for Epic Fight's MobPatch (not served here): a patched mob with a faction; its AI is set up on the
// server when it joins a level.
package yesman.epicfight.world.capabilities.entitypatch;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class MobPatch<T extends Mob> extends LivingEntityPatch<T> {
    protected final Faction faction;

    public MobPatch(Faction faction) {
        this.faction = faction;
    }

    @Override
    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
        super.onJoinWorld(entity, event);
        if (!this.isLogicalClient()) {
            this.initAI();
        }
    }

    /** Server side, at each join: sets up the mob's combat AI (subclasses add theirs). */
    public void initAI() {
    }

    @Override
    @Nullable
    public LivingEntity getTarget() {
        return this.original.m_5448_();
    }
}
