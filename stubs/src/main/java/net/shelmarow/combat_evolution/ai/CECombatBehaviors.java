// Stand-in for Combat Evolution's CECombatBehaviors (not served here): a behaviour tree built from
// roots (chosen by priority, then weight, among those off cooldown) whose behaviours play animations,
// wander, guard and counter, then continue with one of their next behaviours. One instance per patch,
// run by CEHumanoidPatch each server tick while the mob has a target.
package net.shelmarow.combat_evolution.ai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.event.HitEvent;
import net.shelmarow.combat_evolution.ai.event.TimeEvent;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class CECombatBehaviors<T extends MobPatch<?>> {
    private final T patch;
    private final List<BehaviorRoot<T>> roots = new ArrayList<>();
    private final List<BehaviorRoot<T>> globalRoots = new ArrayList<>();
    private BehaviorRoot<T> currentRoot;
    private Behavior<T> current;
    // A finished behaviour whose next behaviours are still awaited (their waitTime).
    private Behavior<T> waitingParent;
    private int waitTicks;
    // Where a global root that goes back after finishing returns to.
    private Behavior<T> returnTo;
    private int phase;

    private CECombatBehaviors(Builder<T> builder, T patch) {
        this.patch = patch;
        builder.roots.forEach(r -> roots.add(new BehaviorRoot<>(r, this, false)));
        builder.globalRoots.forEach(r -> globalRoots.add(new BehaviorRoot<>(r, this, true)));
    }

    public static <T extends MobPatch<?>> Builder<T> builder() {
        return new Builder<>();
    }

    public Behavior<T> getCurrentBehavior() {
        return current;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /** One server tick: cooldowns, the running behaviour (interrupt or finish), or a new root. */
    public void tick() {
        roots.forEach(BehaviorRoot::tickCooldown);
        globalRoots.forEach(BehaviorRoot::tickCooldown);
        boolean stunned = patch.getEntityState().hurtLevel() > 0;
        if (current != null) {
            Behavior<T> behavior = current;
            behavior.tick(stunned);
            if (current != behavior) {
                return;
            }
            // a hit that cuts the behaviour's animation, or too many stuns, ends the chain
            if (behavior.stoppedByStun() || (stunned && behavior.playing != null)) {
                stop();
                return;
            }
            if (behavior.canBeInterruptedNow()) {
                Behavior<T> interrupter = choose(behavior.interrupters());
                if (interrupter != null) {
                    start(interrupter);
                    return;
                }
            }
            if (behavior.isFinished()) {
                waitTicks = 0;
                continueFrom(behavior);
            }
        } else if (stunned) {
            return;
        } else if (waitingParent != null) {
            waitTicks++;
            continueFrom(waitingParent);
        } else {
            chooseRoot();
        }
    }

    /** Drops the running chain (target lost, stamina broken). */
    public void stop() {
        current = null;
        currentRoot = null;
        waitingParent = null;
        returnTo = null;
    }

    private void chooseRoot() {
        List<BehaviorRoot<T>> ready = new ArrayList<>();
        for (BehaviorRoot<T> root : roots) {
            if (root.cooldown <= 0 && !root.eligibleFirst().isEmpty()) {
                ready.add(root);
            }
        }
        BehaviorRoot<T> root = pick(patch.getOriginal().m_217043_(), ready, r -> r.b.priority, r -> r.b.weight);
        if (root != null) {
            currentRoot = root;
            root.cooldown = root.b.maxCooldown;
            start(choose(root.eligibleFirst()));
        }
    }

    // After `parent` ended: one of its eligible next behaviours (or inserted global roots), else wait for
    // those with a waitTime, else the chain ends.
    private void continueFrom(Behavior<T> parent) {
        Behavior<T> next = choose(parent.candidates());
        if (next != null) {
            start(next);
            return;
        }
        current = null;
        boolean waiting = false;
        for (Behavior<T> n : parent.next) {
            waiting |= n.b.waitTime > waitTicks;
        }
        if (waiting) {
            waitingParent = parent;
            return;
        }
        waitingParent = null;
        // End of a chain: a global root that goes back resumes where it was inserted.
        if (returnTo != null && currentRoot != null && currentRoot.global && currentRoot.b.backAfterFinished) {
            Behavior<T> back = returnTo;
            returnTo = null;
            currentRoot = back.root;
            continueFrom(back);
            return;
        }
        currentRoot = null;
        returnTo = null;
    }

    void start(Behavior<T> behavior) {
        if (behavior.root.global && behavior.root != currentRoot) {
            // a global root inserted here: it cools down, and may come back here when it ends
            behavior.root.cooldown = behavior.root.b.maxCooldown;
            returnTo = current != null ? current : waitingParent;
        }
        currentRoot = behavior.root;
        current = behavior;
        waitingParent = null;
        behavior.start();
    }

    /** Called by the patch when an attack of the running behaviour hits an entity. */
    public void onHit(Entity target, AttackResult.ResultType result) {
        if (current != null) {
            current.onHit(target, result);
        }
    }

    /** The running behaviour's animation parameters when it plays this animation, else null. */
    public AnimationParams getParamsFor(StaticAnimation animation) {
        return current != null && current.playing != null && current.playing.get() == animation ? current.playingParams : null;
    }

    private Behavior<T> choose(List<Behavior<T>> candidates) {
        return pick(patch.getOriginal().m_217043_(), candidates, c -> c.b.priority, c -> c.b.weight);
    }

    // Highest priority first, then a weighted random pick among those of that priority.
    private static <E> E pick(RandomSource random, List<E> items, ToDoubleFunction<E> priority, ToDoubleFunction<E> weight) {
        if (items.isEmpty()) {
            return null;
        }
        double top = items.stream().mapToDouble(priority).max().getAsDouble();
        List<E> best = items.stream().filter(e -> priority.applyAsDouble(e) == top).toList();
        double total = best.stream().mapToDouble(weight).sum();
        double roll = random.m_188500_() * total;
        for (E e : best) {
            roll -= weight.applyAsDouble(e);
            if (roll < 0) {
                return e;
            }
        }
        return best.get(best.size() - 1);
    }

    public enum CounterType {
        NONE, END
    }

    public static class Builder<T extends MobPatch<?>> {
        private final List<BehaviorRoot.Builder<T>> roots = new ArrayList<>();
        private final List<BehaviorRoot.Builder<T>> globalRoots = new ArrayList<>();

        public Builder<T> newBehaviorRoot(BehaviorRoot.Builder<T> root) {
            roots.add(root);
            return this;
        }

        public Builder<T> newGlobalBehavior(BehaviorRoot.Builder<T> root) {
            globalRoots.add(root);
            return this;
        }

        public CECombatBehaviors<T> build(T patch) {
            return new CECombatBehaviors<>(this, patch);
        }
    }

    public static class BehaviorRoot<T extends MobPatch<?>> {
        private final Builder<T> b;
        private final boolean global;
        private final List<Behavior<T>> first = new ArrayList<>();
        private int cooldown;

        BehaviorRoot(Builder<T> b, CECombatBehaviors<T> tree, boolean global) {
            this.b = b;
            this.global = global;
            this.cooldown = b.cooldown;
            b.first.forEach(f -> first.add(new Behavior<>(f, this, tree)));
        }

        public static <T extends MobPatch<?>> Builder<T> builder() {
            return new Builder<>();
        }

        void tickCooldown() {
            if (cooldown > 0) {
                cooldown--;
            }
        }

        List<Behavior<T>> eligibleFirst() {
            return first.stream().filter(Behavior::canStart).toList();
        }

        public static class Builder<T extends MobPatch<?>> {
            private double priority = 1.0;
            private double weight = 1.0;
            private int maxCooldown;
            private int cooldown;
            private String rootName;
            private boolean backAfterFinished;
            private final List<Behavior.Builder<T>> first = new ArrayList<>();

            public Builder<T> priority(double priority) {
                this.priority = priority;
                return this;
            }

            public Builder<T> weight(double weight) {
                this.weight = weight;
                return this;
            }

            /** Ticks the root waits after each use. */
            public Builder<T> maxCooldown(int maxCooldown) {
                this.maxCooldown = maxCooldown;
                return this;
            }

            /** Ticks the root waits before its first use. */
            public Builder<T> cooldown(int cooldown) {
                this.cooldown = cooldown;
                return this;
            }

            public Builder<T> rootName(String rootName) {
                this.rootName = rootName;
                return this;
            }

            public Builder<T> backAfterFinished(boolean backAfterFinished) {
                this.backAfterFinished = backAfterFinished;
                return this;
            }

            public Builder<T> addFirstBehavior(Behavior.Builder<T> behavior) {
                first.add(behavior);
                return this;
            }
        }
    }

    public static class Behavior<T extends MobPatch<?>> {
        private final Builder<T> b;
        private final BehaviorRoot<T> root;
        private final CECombatBehaviors<T> tree;
        private final List<Behavior<T>> next = new ArrayList<>();
        private int ticks; // ticks since this behaviour started
        private int stuns;
        private boolean wasStunned;
        private boolean guarding;
        private int guardHits;
        private final Set<TimeEvent> firedTimeEvents = new HashSet<>();
        private final int[] hitCounts;
        private AnimationManager.AnimationAccessor<? extends StaticAnimation> playing;
        private AnimationParams playingParams;

        Behavior(Builder<T> b, BehaviorRoot<T> root, CECombatBehaviors<T> tree) {
            this.b = b;
            this.root = root;
            this.tree = tree;
            this.hitCounts = new int[b.hitEvents.size()];
            b.next.forEach(n -> next.add(new Behavior<>(n, root, tree)));
        }

        public static <T extends MobPatch<?>> Builder<T> builder() {
            return new Builder<>();
        }

        public String getBehaviorName() {
            return b.name;
        }

        /** Ticks left: counts down from getBehaviorTime() by one each tick. */
        public int getTimeCount() {
            return getBehaviorTime() - ticks;
        }

        /** The behaviour's length in ticks: its wander/guard duration, or its animation's length. */
        public int getBehaviorTime() {
            if (playing != null) {
                return Math.round(playing.get().getTotalTime() * 20.0F / Math.max(0.01F, playingParams.playSpeed));
            }
            return b.duration;
        }

        public boolean isGuarding() {
            return guarding;
        }

        boolean canStart() {
            T patch = tree.patch;
            Mob mob = patch.getOriginal();
            LivingEntity target = patch.getTarget();
            if (b.checkDistance) {
                if (target == null) {
                    return false;
                }
                double distance = mob.m_20270_(target);
                if (distance < b.minDistance || distance > b.maxDistance) {
                    return false;
                }
            }
            for (HealthCheck check : b.healthChecks) {
                if (!check.test(mob)) {
                    return false;
                }
            }
            if (b.minAttackLevel != null) {
                int level = 0;
                if (target != null) {
                    LivingEntityPatch<?> targetPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
                    level = targetPatch == null ? 0 : targetPatch.getEntityState().getLevel();
                }
                if (level < b.minAttackLevel || level > b.maxAttackLevel) {
                    return false;
                }
            }
            if (b.phases != null && !b.phases.contains(tree.phase)) {
                return false;
            }
            for (Function<T, Boolean> condition : b.customs) {
                if (!Boolean.TRUE.equals(condition.apply(patch))) {
                    return false;
                }
            }
            return b.chance >= 1.0F || mob.m_217043_().m_188501_() < b.chance;
        }

        void start() {
            T patch = tree.patch;
            ticks = 0;
            stuns = 0;
            wasStunned = false;
            guardHits = 0;
            firedTimeEvents.clear();
            Arrays.fill(hitCounts, 0);
            playing = null;
            playingParams = null;
            guarding = b.guard;
            if (b.setPhase != null) {
                tree.phase = b.setPhase;
            }
            if (b.addCooldown > 0) {
                root.cooldown += b.addCooldown;
            }
            if (b.animation != null) {
                play(b.animation, b.params);
            }
            b.exBehaviors.forEach(c -> c.accept(patch));
            if (b.customBehavior != null) {
                b.customBehavior.accept(patch);
            }
            fireTimeEvents();
        }

        private void play(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, AnimationParams params) {
            playing = animation;
            playingParams = params;
            tree.patch.playAnimationSynchronized(animation, params.transitionTime);
            if (params.playSpeed != 1.0F) {
                CEPatchUtils.setPlaySpeed(tree.patch, params.playSpeed);
            }
        }

        void tick(boolean stunned) {
            ticks++;
            T patch = tree.patch;
            if (stunned && !wasStunned) {
                stuns++;
            }
            wasStunned = stunned;
            LivingEntity target = patch.getTarget();
            if (playing == null && !stunned && (b.wander || b.guard) && target != null) {
                Mob mob = patch.getOriginal();
                if (b.faceTarget) {
                    mob.m_7618_(EntityAnchorArgument.Anchor.FEET, target.m_20182_());
                }
                if (b.wander) {
                    // forward: toward the target, strafe: sideways around it (MoveControl speed modifiers)
                    double dx = target.m_20185_() - mob.m_20185_();
                    double dz = target.m_20189_() - mob.m_20189_();
                    double len = Math.sqrt(dx * dx + dz * dz);
                    if (len > 1.0E-4) {
                        dx /= len;
                        dz /= len;
                        double mx = dx * b.forward - dz * b.strafe;
                        double mz = dz * b.forward + dx * b.strafe;
                        double speed = Math.sqrt(mx * mx + mz * mz);
                        if (speed > 1.0E-4) {
                            mob.m_21566_().m_6849_(mob.m_20185_() + mx / speed, mob.m_20186_(), mob.m_20189_() + mz / speed, speed);
                        }
                    }
                }
            }
            fireTimeEvents();
        }

        private void fireTimeEvents() {
            float elapsed = elapsedTime();
            for (TimeEvent event : b.timeEvents) {
                if (event.shouldFire(elapsed, firedTimeEvents.contains(event))) {
                    firedTimeEvents.add(event);
                    event.run(tree.patch);
                }
            }
        }

        /** Seconds into this behaviour: its animation's elapsed time, else its ticks / 20. */
        float elapsedTime() {
            if (playing != null) {
                AnimationPlayer player = tree.patch.getAnimator().getPlayerFor(null);
                if (player != null && isPlaying(player)) {
                    return player.getElapsedTime();
                }
            }
            return ticks / 20.0F;
        }

        private boolean isPlaying(AnimationPlayer player) {
            return player.getRealAnimation() != null && playing != null
                    && player.getRealAnimation().registryName().equals(playing.registryName());
        }

        boolean stoppedByStun() {
            return b.stopByStun > 0 && stuns >= b.stopByStun;
        }

        // An animation behaviour ends when no action animation plays any more (ended, or back to a living
        // motion): an action that replaced it (a hit event's follow-up, a countered animation) plays out first.
        boolean isFinished() {
            if (playing != null) {
                Animator animator = tree.patch.getAnimator();
                AnimationPlayer player = animator.getPlayerFor(null);
                return ticks > 0 && (player == null || player.isEmpty() || player.isEnd()
                        || animator.getLivingAnimations().containsValue(player.getAnimation()));
            }
            if (b.wander || b.guard) {
                return ticks >= b.duration;
            }
            return true;
        }

        // Only inside the window this behaviour sets (state level or elapsed time); never without one.
        boolean canBeInterruptedNow() {
            if (b.interruptLevelMin != null) {
                int level = tree.patch.getEntityState().getLevel();
                return level >= b.interruptLevelMin && level <= b.interruptLevelMax;
            }
            if (b.interruptTimeMin != null) {
                float elapsed = elapsedTime();
                return elapsed >= b.interruptTimeMin && elapsed <= b.interruptTimeMax;
            }
            return false;
        }

        List<Behavior<T>> interrupters() {
            return next.stream().filter(n -> n.b.canInterruptParent && n.canStart()).toList();
        }

        /** Eligible next behaviours, plus the first behaviours of the global roots this one lets in. */
        List<Behavior<T>> candidates() {
            List<Behavior<T>> list = new ArrayList<>(next.stream().filter(Behavior::canStart).toList());
            if (b.canInsertGlobal) {
                for (BehaviorRoot<T> global : tree.globalRoots) {
                    if (global.cooldown <= 0 && b.globalNames.contains(global.b.rootName)) {
                        list.addAll(global.eligibleFirst());
                    }
                }
            }
            return list;
        }

        /** A guarded hit: counts it and says whether the counter starts now. */
        public boolean onGuardHit() {
            guardHits++;
            return b.counterType == CounterType.END && b.counterAnimation != null && guardHits >= b.maxGuardHit;
        }

        /** Ends the guard and plays the counter animation. */
        public void startCounter() {
            guarding = false;
            if (b.onCounterStart != null) {
                b.onCounterStart.accept(tree.patch);
            }
            play(b.counterAnimation, b.counterParams);
        }

        void onHit(Entity target, AttackResult.ResultType result) {
            for (int i = 0; i < b.hitEvents.size(); i++) {
                HitEvent event = b.hitEvents.get(i);
                if (event.matches(result) && hitCounts[i] < event.getTimes()) {
                    hitCounts[i]++;
                    event.run(tree.patch, target);
                }
            }
        }

        public static class Builder<T extends MobPatch<?>> {
            private String name = ""; // unnamed behaviours are named "" (the patches compare names unguarded)
            private double priority = 1.0;
            private double weight = 1.0;
            private boolean checkDistance;
            private double minDistance;
            private double maxDistance;
            private final List<HealthCheck> healthChecks = new ArrayList<>();
            private Integer minAttackLevel;
            private int maxAttackLevel;
            private float chance = 1.0F;
            private final List<Function<T, Boolean>> customs = new ArrayList<>();
            private Set<Integer> phases;
            private Integer setPhase;
            private int addCooldown;
            private boolean canInterruptParent;
            private Integer interruptLevelMin;
            private int interruptLevelMax;
            private Float interruptTimeMin;
            private float interruptTimeMax;
            private int stopByStun;
            private int waitTime;
            private boolean canInsertGlobal;
            private final Set<String> globalNames = new HashSet<>();
            private AnimationManager.AnimationAccessor<? extends StaticAnimation> animation;
            private AnimationParams params = new AnimationParams();
            private final List<Consumer<T>> exBehaviors = new ArrayList<>();
            private final List<TimeEvent> timeEvents = new ArrayList<>();
            private final List<HitEvent> hitEvents = new ArrayList<>();
            private boolean wander;
            private boolean guard;
            private boolean faceTarget = true;
            private int duration;
            private float forward;
            private float strafe;
            private AnimationManager.AnimationAccessor<? extends StaticAnimation> counterAnimation;
            private AnimationParams counterParams = new AnimationParams();
            private CounterType counterType = CounterType.NONE;
            private int maxGuardHit = 1;
            private Consumer<T> onCounterStart;
            private Consumer<T> customBehavior;
            private final List<Builder<T>> next = new ArrayList<>();

            public Builder<T> name(String name) {
                this.name = name;
                return this;
            }

            public Builder<T> priority(double priority) {
                this.priority = priority;
                return this;
            }

            public Builder<T> weight(double weight) {
                this.weight = weight;
                return this;
            }

            public Builder<T> withinDistance(double min, double max) {
                this.checkDistance = true;
                this.minDistance = min;
                this.maxDistance = max;
                return this;
            }

            public Builder<T> health(float value, HealthCheck.Comparator comparator) {
                healthChecks.add(new HealthCheck(value, comparator));
                return this;
            }

            /** The target's Epic Fight state level must lie in [min, max] (1..2: it is attacking). */
            public Builder<T> attackLevel(int min, int max) {
                this.minAttackLevel = min;
                this.maxAttackLevel = max;
                return this;
            }

            public Builder<T> randomChance(float chance) {
                this.chance = chance;
                return this;
            }

            public Builder<T> custom(Function<T, Boolean> condition) {
                customs.add(condition);
                return this;
            }

            public Builder<T> phaseContain(int... phases) {
                this.phases = new HashSet<>();
                for (int p : phases) {
                    this.phases.add(p);
                }
                return this;
            }

            /** The tree's phase is set to this value when the behaviour starts. */
            public Builder<T> setPhase(int phase) {
                this.setPhase = phase;
                return this;
            }

            /** Adds ticks to the root's cooldown when the behaviour starts. */
            public Builder<T> addCooldown(int ticks) {
                this.addCooldown = ticks;
                return this;
            }

            public Builder<T> canInterruptParent(boolean canInterruptParent) {
                this.canInterruptParent = canInterruptParent;
                return this;
            }

            /** Next behaviours that canInterruptParent may interrupt this one while the mob's state level is in [min, max]. */
            public Builder<T> interruptedByLevel(int min, int max) {
                this.interruptLevelMin = min;
                this.interruptLevelMax = max;
                return this;
            }

            public Builder<T> interruptedByLevel(int level) {
                return interruptedByLevel(level, level);
            }

            /** Next behaviours that canInterruptParent may interrupt this one between these elapsed seconds. */
            public Builder<T> interruptedByTime(float min, float max) {
                this.interruptTimeMin = min;
                this.interruptTimeMax = max;
                return this;
            }

            /** The chain stops once the mob has been stunned this many times during the behaviour. */
            public Builder<T> stopByStun(int stuns) {
                this.stopByStun = stuns;
                return this;
            }

            /** Ticks the tree waits, after the parent ends, for this behaviour's conditions to pass. */
            public Builder<T> waitTime(int ticks) {
                this.waitTime = ticks;
                return this;
            }

            public Builder<T> canInsertGlobalBehavior(boolean canInsert, String... rootNames) {
                this.canInsertGlobal = canInsert;
                this.globalNames.addAll(Arrays.asList(rootNames));
                return this;
            }

            public Builder<T> animationBehavior(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
                return animationBehavior(animation, new AnimationParams().transitionTime(transitionTime));
            }

            public Builder<T> animationBehavior(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, AnimationParams params) {
                this.animation = animation;
                this.params = params;
                return this;
            }

            /** Actions run when the behaviour starts. */
            @SafeVarargs
            public final Builder<T> addExBehavior(Consumer<T>... behaviors) {
                exBehaviors.addAll(Arrays.asList(behaviors));
                return this;
            }

            public Builder<T> addTimeEvent(TimeEvent... events) {
                timeEvents.addAll(Arrays.asList(events));
                return this;
            }

            public Builder<T> addHitEvent(HitEvent... events) {
                hitEvents.addAll(Arrays.asList(events));
                return this;
            }

            /** Moves around the target for `ticks`: forward (toward it) and strafe (sideways) speed modifiers. */
            public Builder<T> wander(int ticks, float forward, float strafe) {
                this.wander = true;
                this.duration = ticks;
                this.forward = forward;
                this.strafe = strafe;
                return this;
            }

            /** Guards for `ticks`: hits that can be blocked are blocked and counted. */
            public Builder<T> guard(int ticks) {
                this.guard = true;
                this.duration = ticks;
                return this;
            }

            public Builder<T> guardWithWander(int ticks, float forward, float strafe) {
                return guardWithWander(ticks, forward, strafe, true);
            }

            /** Guards while wandering; faceTarget: whether the mob keeps turning toward the target. */
            public Builder<T> guardWithWander(int ticks, float forward, float strafe, boolean faceTarget) {
                wander(ticks, forward, strafe);
                this.guard = true;
                this.faceTarget = faceTarget;
                return this;
            }

            public Builder<T> counterAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
                return counterAnimation(animation, new AnimationParams().transitionTime(transitionTime));
            }

            public Builder<T> counterAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, AnimationParams params) {
                this.counterAnimation = animation;
                this.counterParams = params;
                return this;
            }

            public Builder<T> counterType(CounterType counterType) {
                this.counterType = counterType;
                return this;
            }

            public Builder<T> maxGuardHit(int maxGuardHit) {
                this.maxGuardHit = maxGuardHit;
                return this;
            }

            public Builder<T> onCounterStart(Consumer<T> action) {
                this.onCounterStart = action;
                return this;
            }

            /** An action run when the behaviour starts; the behaviour then ends. */
            public Builder<T> customBehavior(Consumer<T> action) {
                this.customBehavior = action;
                return this;
            }

            public Builder<T> addNextBehavior(Builder<T> behavior) {
                next.add(behavior);
                return this;
            }
        }
    }
}
