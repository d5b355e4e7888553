// Stand-in for Combat Evolution's HitEvent (not served here): an action fired when the running
// behaviour's attack reaches an entity with the given result (SUCCESS when none is given), at most
// `times` times per run (unlimited when none is given).
package net.shelmarow.combat_evolution.ai.event;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.Entity;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class HitEvent {
    private final int times;
    private final AttackResult.ResultType resultType;
    private final BiConsumer<MobPatch<?>, Entity> action;

    public HitEvent(int times, AttackResult.ResultType resultType, BiConsumer<MobPatch<?>, Entity> action) {
        this.times = times;
        this.resultType = resultType;
        this.action = action;
    }

    public HitEvent(AttackResult.ResultType resultType, BiConsumer<MobPatch<?>, Entity> action) {
        this(Integer.MAX_VALUE, resultType, action);
    }

    public HitEvent(BiConsumer<MobPatch<?>, Entity> action) {
        this(Integer.MAX_VALUE, AttackResult.ResultType.SUCCESS, action);
    }

    public int getTimes() {
        return times;
    }

    public boolean matches(AttackResult.ResultType result) {
        return resultType == result;
    }

    public void run(MobPatch<?> patch, Entity target) {
        action.accept(patch, target);
    }
}
