// Stand-in for Combat Evolution's ExecutionHandler (not served here): executions of guard-broken targets.
package net.shelmarow.combat_evolution.execution;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.damage_source.CEDamageTypeTags;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ExecutionHandler {
    public static final AnimationManager.AnimationAccessor<StaticAnimation> EXECUTE = AnimationManager.named("combat_evolution:biped/execution/execute");
    public static final AnimationManager.AnimationAccessor<StaticAnimation> EXECUTED = AnimationManager.named("combat_evolution:biped/execution/executed");
    /** Execution damage as a multiple of the executor's attack damage. */
    private static final float DAMAGE_MULTIPLIER = 5.0F;

    /** Whether the target is guard-broken: it plays Epic Fight's neutralized animation, or its CE stamina is broken. */
    public static boolean isTargetGuardBreak(AssetAccessor<? extends StaticAnimation> animation, LivingEntityPatch<?> targetPatch) {
        if (targetPatch instanceof CEHumanoidPatch<?> ce && ce.getStaminaStatus() == StaminaStatus.BREAK) {
            return true;
        }
        return animation != null && animation.registryName().equals(Animations.BIPED_COMMON_NEUTRALIZED.registryName());
    }

    /** The executor plays the execution, the target the executed animation and takes execution damage
     *  (force: even when the target is not guard-broken). Returns whether the execution happened. */
    public static boolean entityForceExecute(LivingEntity executor, LivingEntity target, boolean force) {
        LivingEntityPatch<?> executorPatch = EpicFightCapabilities.getEntityPatch(executor, LivingEntityPatch.class);
        LivingEntityPatch<?> targetPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
        if (!force && (targetPatch == null || !isTargetGuardBreak(targetPatch.getAnimator().getPlayerFor(null).getRealAnimation(), targetPatch))) {
            return false;
        }
        if (executorPatch != null) {
            executorPatch.playAnimationSynchronized(EXECUTE, 0.0F);
        }
        if (targetPatch != null) {
            targetPatch.playAnimationSynchronized(EXECUTED, 0.0F);
        }
        DamageSource source = DamageSource.of(DamageTypes.MOB_ATTACK, executor, executor).withTag(CEDamageTypeTags.EXECUTION);
        target.m_6469_(source, (float) executor.m_21133_(Attributes.f_22281_) * DAMAGE_MULTIPLIER);
        return true;
    }
}
