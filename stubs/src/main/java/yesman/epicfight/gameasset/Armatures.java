// Stand-in for Epic Fight's Armatures (not served here): armature accessors and the armature of each entity type.
// With no asset files here, an armature is built from the biped joint layout (HumanoidArmature.BIPED_JOINTS).
package yesman.epicfight.gameasset;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.model.armature.Armature;
import yesman.epicfight.model.armature.HumanoidArmature;

public class Armatures {
    private static final Map<EntityType<?>, ArmatureAccessor<?>> ENTITY_TYPE_ARMATURES = new HashMap<>();

    public static final ArmatureAccessor<HumanoidArmature> BIPED = ArmatureAccessor.create("epicfight", "entity/biped", HumanoidArmature::new);

    public static void registerEntityTypeArmature(EntityType<?> entityType, ArmatureAccessor<?> armature) {
        ENTITY_TYPE_ARMATURES.put(entityType, armature);
    }

    /** Host-only: the armature registered for an entity type, or null. */
    @Nullable
    public static ArmatureAccessor<?> getArmature(EntityType<?> entityType) {
        return ENTITY_TYPE_ARMATURES.get(entityType);
    }

    @FunctionalInterface
    public interface ArmatureConstructor<A extends Armature> {
        A invoke(String name, int jointNumber, Joint rootJoint, Map<String, Joint> jointMap);
    }

    public static class ArmatureAccessor<A extends Armature> implements AssetAccessor<A> {
        private final ResourceLocation registryName;
        private final ArmatureConstructor<A> constructor;
        private A armature;

        private ArmatureAccessor(ResourceLocation registryName, ArmatureConstructor<A> constructor) {
            this.registryName = registryName;
            this.constructor = constructor;
        }

        public static <A extends Armature> ArmatureAccessor<A> create(String namespaceId, String path, ArmatureConstructor<A> constructor) {
            return new ArmatureAccessor<>(ResourceLocation.fromNamespaceAndPath(namespaceId, path), constructor);
        }

        /** Builds the armature on first use from the biped joint layout. */
        @Override
        public A get() {
            // Every accessor builds the same twenty-joint biped skeleton from BIPED_JOINTS,
            // whatever its path; Epic Fight instead reads each armature from its asset file.
            if (this.armature == null) {
                Map<String, Joint> joints = new LinkedHashMap<>();
                for (String joint : HumanoidArmature.BIPED_JOINTS) {
                    joints.put(joint, new Joint(joint, joints.size()));
                }
                this.armature = this.constructor.invoke(this.registryName.toString(), joints.size(), joints.get("Root"), joints);
            }
            return this.armature;
        }

        @Override
        public ResourceLocation registryName() {
            return this.registryName;
        }

        @Override
        public String toString() {
            return this.registryName.toString();
        }
    }
}
