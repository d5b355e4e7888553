// Stand-in for Minecraft's HumanoidModel (not served here): a biped model built from a baked root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    /** Host-only: the part the model was built from (its layer tells which model it is). */
    public ModelPart getRoot() {
        return root;
    }
}
