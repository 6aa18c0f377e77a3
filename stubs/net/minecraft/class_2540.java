// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer with separate read and write indexes;
// strings are a VarInt length and UTF-8 bytes, collections a VarInt count and their elements.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_2540 {
    private byte[] bytes = new byte[64];
    private int readerIndex, writerIndex;

    private void write(byte[] data) {
        if (writerIndex + data.length > bytes.length) bytes = Arrays.copyOf(bytes, 2 * (writerIndex + data.length));
        System.arraycopy(data, 0, bytes, writerIndex, data.length);
        writerIndex += data.length;
    }

    private byte[] read(int length) {
        if (readerIndex + length > writerIndex) throw new IndexOutOfBoundsException("Read past the written bytes");
        readerIndex += length;
        return Arrays.copyOfRange(bytes, readerIndex - length, readerIndex);
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            write(new byte[]{(byte) (value & 0x7F | 0x80)});
            value >>>= 7;
        }
        write(new byte[]{(byte) value});
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = read(1)[0];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift > 28) throw new IllegalStateException("VarInt too big");
        }
    }

    /**
     * No length cap here; Minecraft's writeUtf and readUtf throw past 32767 characters.
     */
    public class_2540 method_10814(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf.length);
        write(utf);
        return this;
    }

    public String method_19772() { return new String(read(method_10816()), StandardCharsets.UTF_8); }

    public <T> void method_34062(Collection<T> collection, BiConsumer<class_2540, T> writer) {
        method_10804(collection.size());
        collection.forEach(element -> writer.accept(this, element));
    }

    public <T> List<T> method_34066(Function<class_2540, T> reader) {
        int count = method_10816();
        List<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) list.add(reader.apply(this));
        return list;
    }
}
