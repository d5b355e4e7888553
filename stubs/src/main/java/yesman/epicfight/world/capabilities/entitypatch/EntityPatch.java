// Stand-in for Epic Fight's EntityPatch (not served here): Epic Fight's per-entity capability, created from the
// EntityPatchRegistryEvent map when the entity joins a level (see yesman.epicfight.main.EpicFightMod).
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public abstract class EntityPatch<T extends Entity> {
    protected T original;
    protected boolean initialized;

    /** Binds the patch to its entity (once, when the patch is created). */
    public void onConstructed(T entity) {
        this.original = entity;
    }

    /** Called each time the entity joins a level. */
    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
        this.initialized = true;
    }

    /** Called after onJoinWorld (and initAI on the server) once the entity is in the level. */
    public void onAddedToWorld() {
    }

    public T getOriginal() {
        return this.original;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean isLogicalClient() {
        return this.original.m_9236_().m_5776_();
    }

    /** The model's transform: turned by the entity's yaw. */
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        return OpenMatrix4f.createRotatorDeg(-this.original.m_146908_(), 0.0F, 1.0F, 0.0F);
    }
}
