// Stand-in for Epic Fight's PlayerPatch (not served here): a player's patch with its skill slots. While the GUARD
// skill is active, attacks from a patched attacker that are not UNBLOCKALBE are parried: the result is BLOCKED and
// the attacker's onAttackParried is called.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> skills = new EnumMap<>(SkillSlots.class);

    public PlayerPatch() {
        for (SkillSlots slot : SkillSlots.values()) {
            this.skills.put(slot, new SkillContainer(slot));
        }
    }

    public SkillContainer getSkill(SkillSlot slot) {
        return this.skills.get(slot);
    }

    @Override
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        AttackResult result = super.tryHurt(damageSource, amount);
        LivingEntityPatch<?> attacker = EpicFightCapabilities.getEntityPatch(damageSource.m_7639_(), LivingEntityPatch.class);
        boolean unblockable = damageSource.m_269533_(EpicFightDamageTypeTags.UNBLOCKALBE);
        if (result.resultType == AttackResult.ResultType.SUCCESS && attacker != null && attacker != this && !unblockable && this.getSkill(SkillSlots.GUARD).isActivated()) {
            attacker.onAttackParried(damageSource, this);
            return AttackResult.blocked(amount);
        }
        return result;
    }
}
