// Stand-in for Epic Fight's SkillSlots (not served here): the built-in skill slots.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    GUARD
}
