// Stand-in for Minecraft's Goal (not served here): one AI behaviour run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** canUse */
    public abstract boolean m_8036_();

    /** canContinueToUse */
    public boolean m_8045_() { return this.m_8036_(); }

    /** start */
    public void m_8056_() { }

    /** stop */
    public void m_8041_() { }

    /** tick */
    public void m_8037_() { }

    /** requiresUpdateEveryTick */
    public boolean m_183429_() { return false; }

    /** setFlags */
    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    /** getFlags */
    public EnumSet<Flag> m_7684_() { return this.flags; }

    /**
     * Minecraft also has MOVE and JUMP.
     */
    public enum Flag { LOOK, TARGET }
}
