// Stand-in for Epic Fight's SkillSlots (not served here): the built-in skill slots.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    BASIC_ATTACK, AIR_ATTACK, DODGE, GUARD, WEAPON_INNATE, PASSIVE1, PASSIVE2, PASSIVE3, IDENTITY, MOVER
}
