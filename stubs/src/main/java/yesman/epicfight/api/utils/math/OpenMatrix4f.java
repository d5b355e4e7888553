// Stand-in for Epic Fight's OpenMatrix4f (not served here): a 4x4 float matrix (row-major, column vectors).
package yesman.epicfight.api.utils.math;

public class OpenMatrix4f {
    public final float[] m = new float[16];

    public OpenMatrix4f() {
        this.m[0] = this.m[5] = this.m[10] = this.m[15] = 1.0F;
    }

    /** Rotation by degrees about the axis (x, y, z), normalized. */
    public static OpenMatrix4f createRotatorDeg(float degrees, float x, float y, float z) {
        OpenMatrix4f r = new OpenMatrix4f();
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        x /= len;
        y /= len;
        z /= len;
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        float t = 1.0F - c;
        float[] v = {t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0, t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0, t * x * z - s * y, t * y * z + s * x, t * z * z + c, 0, 0, 0, 0, 1};
        System.arraycopy(v, 0, r.m, 0, 16);
        return r;
    }

    /** Multiplies this matrix by a scale on each axis (this = this x S) and returns it. */
    public OpenMatrix4f scale(float x, float y, float z) {
        for (int row = 0; row < 4; row++) {
            this.m[row * 4] *= x;
            this.m[row * 4 + 1] *= y;
            this.m[row * 4 + 2] *= z;
        }
        return this;
    }
}
