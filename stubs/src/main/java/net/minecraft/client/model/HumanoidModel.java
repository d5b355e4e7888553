// Stand-in for Minecraft's HumanoidModel (not served here): a biped model built from a baked root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * The root is ignored; Minecraft's constructor takes the head, body and limb parts from it.
     */
    public HumanoidModel(ModelPart root) {
    }
}
