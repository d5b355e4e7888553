/*
 * Declares the Maledictus humanoid armature accessor, loaded from "tcr_bosses" path
 * "entity/maledictus_armature" through MaledictusHumanoidArmature's constructor.
 */
package com.garlania.tcr_bosses.gameassets;

import com.garlania.tcr_bosses.armature.MaledictusHumanoidArmature;

import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;

public class TCRBArmatures {

    public static final Armatures.ArmatureAccessor<HumanoidArmature> MALEDICTUS_HUMANOID = Armatures.ArmatureAccessor.create("tcr_bosses", "entity/maledictus_armature", MaledictusHumanoidArmature::new);

}
