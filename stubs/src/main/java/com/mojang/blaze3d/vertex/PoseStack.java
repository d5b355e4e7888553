// Stand-in for Mojang's PoseStack (not served here): a real stack of poses, each holding its scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Scale only; Minecraft's PoseStack entries hold pose and normal matrices.
     */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[]{1f, 1f, 1f});
    }

    /** pushPose: a copy of the top pose goes on the stack. */
    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    /** scale: multiplies the top pose's scale. */
    public void m_85841_(float x, float y, float z) {
        float[] top = poses.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }

    /** popPose */
    public void m_85849_() {
        if (poses.size() == 1) {
            throw new IllegalStateException("pop on an empty pose stack");
        }
        poses.pop();
    }
}
