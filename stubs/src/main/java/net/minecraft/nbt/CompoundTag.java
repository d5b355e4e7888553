// Stand-in for Minecraft's CompoundTag (not served here): named, typed values. Numbers read as any
// numeric type; missing or mistyped keys read as false, 0 or an empty compound, as in Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    // put(key, tag)
    public Tag m_128365_(String key, Tag tag) {
        Object old = values.put(key, tag);
        // Replacing a number or string gives null here, where Minecraft returns the replaced tag.
        return old instanceof Tag t ? t : null;
    }

    // putBoolean: stored as a byte, as Minecraft does
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    // putByte
    public void m_128344_(String key, byte value) { values.put(key, value); }

    // putInt
    public void m_128405_(String key, int value) { values.put(key, value); }

    // putFloat
    public void m_128350_(String key, float value) { values.put(key, value); }

    // putDouble
    public void m_128347_(String key, double value) { values.put(key, value); }

    // putString
    public void m_128359_(String key, String value) { values.put(key, value); }

    // putUUID
    public void m_128362_(String key, UUID value) { values.put(key, value); }

    // getBoolean
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    // getByte
    public byte m_128445_(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }

    // getInt
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    // getFloat
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }

    // getDouble
    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }

    // getUUID: throws when absent, as Minecraft does
    public UUID m_128342_(String key) {
        if (values.get(key) instanceof UUID u) return u;
        throw new IllegalArgumentException("Expected UUID-Tag for key " + key);
    }

    // hasUUID
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    // getCompound: a fresh empty compound when absent
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    // contains(key)
    public boolean m_128441_(String key) { return values.containsKey(key); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && values.equals(c.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
