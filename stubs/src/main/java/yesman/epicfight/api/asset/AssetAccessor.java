// Stand-in for Epic Fight's AssetAccessor (not served here): a named handle to an asset (animation, armature).
package yesman.epicfight.api.asset;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public interface AssetAccessor<O> extends Supplier<O> {
    ResourceLocation registryName();
}
