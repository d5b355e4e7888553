// Stand-in for Epic Fight's HumanoidMobPatch (not served here): a humanoid mob whose living motions, guard-hit
// motions and combat behaviour come from the held weapon's category and style, looked up in the maps that
// setWeaponMotions() fills (called by the constructor).
//
// For a subclass that runs its own combat AI (Combat Evolution's CEHumanoidPatch): the behaviour builder chosen
// for the held weapon (the weaponAttackMotions value, any type; null when none is mapped) is handed to
// setAttackBehavior(..) at initAI (setAIAsInfantry) and whenever modifyLivingMotionByCurrentItem(true) runs;
// override it to build and run the behaviour. getGuardHitMotions() gives the guard-hit motions of the held weapon.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public abstract class HumanoidMobPatch<T extends Mob> extends MobPatch<T> {
    protected final Map<WeaponCategory, Map<Style, Set<Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>>>>> weaponLivingMotions = new HashMap<>();
    protected final Map<WeaponCategory, Map<Style, List<AnimationManager.AnimationAccessor<? extends StaticAnimation>>>> guardHitMotions = new HashMap<>();
    /** Behaviour builders by weapon; the value type belongs to whoever runs the behaviour (see setAttackBehavior). */
    protected final Map<WeaponCategory, Map<Style, Object>> weaponAttackMotions = new HashMap<>();

    public HumanoidMobPatch(Faction faction) {
        super(faction);
        this.setWeaponMotions();
    }

    /** Fills weaponLivingMotions, guardHitMotions and weaponAttackMotions (subclasses put their weapons). */
    protected void setWeaponMotions() {
    }

    /** Living animations of the held item first, then the join (initAI on the server). */
    @Override
    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
        this.modifyLivingMotionByCurrentItem(false);
        super.onJoinWorld(entity, event);
    }

    @Override
    public void initAI() {
        super.initAI();
        this.setAIAsInfantry();
    }

    /** Combat AI on foot: the behaviour of the held weapon. */
    public void setAIAsInfantry() {
        this.setAttackBehavior(this.getHoldingItemWeaponMotionBuilder());
    }

    /** Receives the behaviour builder of the held weapon (null when none is mapped); subclasses build their AI from it. */
    protected void setAttackBehavior(@Nullable Object builder) {
    }

    /** The main hand's weapon category and style (style from the advanced off-hand-aware capability). */
    protected Pair<WeaponCategory, Style> getHeldWeapon() {
        CapabilityItem mainhand = this.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        return Pair.of(mainhand.getWeaponCategory(), mainhand.getStyle(this));
    }

    /** The map's entry for the held weapon's style, else its COMMON entry, else null. */
    @Nullable
    protected <V> V byHeldWeapon(Map<WeaponCategory, Map<Style, V>> map) {
        Pair<WeaponCategory, Style> weapon = this.getHeldWeapon();
        Map<Style, V> byStyle = map.get(weapon.getFirst());
        if (byStyle == null) {
            return null;
        }
        V value = byStyle.get(weapon.getSecond());
        return value != null ? value : byStyle.get(CapabilityItem.Styles.COMMON);
    }

    @Nullable
    public Object getHoldingItemWeaponMotionBuilder() {
        return this.byHeldWeapon(this.weaponAttackMotions);
    }

    /** Guard-hit motions of the held weapon (empty when none are mapped). */
    public List<AnimationManager.AnimationAccessor<? extends StaticAnimation>> getGuardHitMotions() {
        List<AnimationManager.AnimationAccessor<? extends StaticAnimation>> motions = this.byHeldWeapon(this.guardHitMotions);
        return motions != null ? motions : List.of();
    }

    /** Resets the animator's living animations to the biped defaults plus the held weapon's; with refreshAI (server) also re-picks the behaviour. */
    public void modifyLivingMotionByCurrentItem(boolean refreshAI) {
        this.animator.resetLivingAnimations();
        this.animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
        this.animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
        this.animator.addLivingAnimation(LivingMotions.CHASE, Animations.BIPED_WALK);
        this.animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
        this.animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
        Set<Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>>> motions = this.byHeldWeapon(this.weaponLivingMotions);
        if (motions != null) {
            motions.forEach(pair -> this.animator.addLivingAnimation(pair.getFirst(), pair.getSecond()));
        }
        if (refreshAI && this.original != null && !this.isLogicalClient()) {
            this.setAttackBehavior(this.getHoldingItemWeaponMotionBuilder());
        }
    }
}
