/*
 * A map from byte field ids to boxed values. Typed setters box each value and typed getters unbox
 * it, returning 0 when the id is absent. Each getter expects the type its setter stored, while
 * getString converts any stored value with toString.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import java.util.HashMap;

public class PacketReader extends HashMap<Byte, Object> {

    private String encoding = "utf-8";

    public byte getByte(Byte id) {
        Byte b = (Byte) super.get(id);
        return b == null ? 0 : b.byteValue();
    }

    public void setByte(Byte id, byte b) {
        this.storeByte(id, b);
    }

    public void set(Byte id, int i) {
        super.put(id, new Integer(i));
    }

    public void set(Byte id, long l) {
        super.put(id, new Long(l));
    }

    public void set(Byte id, short s) {
        super.put(id, new Short(s));
    }

    public void set(Byte id, byte[] v) {
        try {
            // A byte array is decoded as UTF-8 text, with null stored as an empty string; a
            // decoding error is printed and leaves the map unchanged.
            super.put(id, v != null ? new String(v, encoding) : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public short getShort(Byte id) {
        Short s = (Short) super.get(id);
        return s == null ? 0 : s.shortValue();
    }

    public void storeByte(Byte id, byte b) {
        super.put(id, new Byte(b));
    }

    public void storeLong(Byte id, long l) {
        this.set(id, l);
    }

    public int getInt(Byte id) {
        Integer i = (Integer) super.get(id);
        return i == null ? 0 : i.intValue();
    }

    public long getLong(Byte id) {
        Long l = (Long) super.get(id);
        return l == null ? 0 : l.longValue();
    }

    public String getString(Byte id) {
        Object v_string = super.get(id);
        // A Short 7 stored by decode reads back as "7".
        return v_string == null ? null : v_string.toString();
    }
}
