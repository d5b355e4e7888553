// Stand-in for MixinSquared's MixinCanceller: the host's agent asks each listed canceller before applying a mixin.
package com.bawnorton.mixinsquared.api;

import java.util.List;

public interface MixinCanceller {
    boolean shouldCancel(List<String> targetClassNames, String mixinClassName);
}
