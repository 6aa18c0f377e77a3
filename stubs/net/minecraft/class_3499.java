// Stand-in for Minecraft's StructureTemplate: palettes of block infos, entity infos and a size; places its entities
// (mobs are not finalized); saves and loads its palette, its blocks (pos, state index, nbt) and its size as a list of
// three ints. Shape updates are not simulated.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    public final List<class_5162> field_15586 = new ArrayList<>();
    public final List<class_3502> field_15589 = new ArrayList<>();
    public class_2382 field_15587 = new class_2382(0, 0, 0);

    public class_2382 method_15160() { return field_15587; }

    /**
     * Never fills the third list; Minecraft sends blocks without a full collision shape there.
     */
    public static void method_28054(class_3501 info, List<class_3501> plain, List<class_3501> withNbt, List<class_3501> other) {
        (info.comp_1343 != null ? withNbt : plain).add(info);
    }

    public static List<class_3501> method_28055(List<class_3501> plain, List<class_3501> withNbt, List<class_3501> other) {
        // Keeps the input order; Minecraft first sorts each list by y, then x, then z.
        List<class_3501> all = new ArrayList<>(plain);
        all.addAll(other);
        all.addAll(withNbt);
        return all;
    }

    public void method_15164(class_1937 level, class_2338 from, class_2338 to) {
        class_3341 box = class_3341.method_34390(from, to);
        field_15589.clear();
        // Players are captured too; Minecraft leaves them out of the template.
        for (class_1297 entity : level.entities) {
            class_243 pos = entity.method_19538();
            if (box.method_14662(new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)))) {
                class_2487 tag = new class_2487();
                entity.method_5662(tag);
                field_15589.add(new class_3502(new class_243(pos.field_1352 - from.method_10263(), pos.field_1351 - from.method_10264(), pos.field_1350 - from.method_10260()), tag));
            }
        }
    }

    /** placeEntities: each stored entity made anew from its tag, mirrored and turned about the pivot, then moved by offset;
     *  the place settings never give a clipping box. */
    public void method_15179(class_5425 level, class_2338 offset, class_2415 mirror, class_2470 rotation, class_2338 pivot, class_3341 box, boolean finalizeEntities) {
        for (class_3502 info : field_15589) {
            double x = mirror == class_2415.field_11301 ? 1 - info.field_15597.field_1352 : info.field_15597.field_1352;
            double z = mirror == class_2415.field_11300 ? 1 - info.field_15597.field_1350 : info.field_15597.field_1350;
            int px = pivot.method_10263(), pz = pivot.method_10260();
            double[] turned = switch (rotation) {
                case field_11465 -> new double[]{px - pz + z, px + pz + 1 - x};
                case field_11463 -> new double[]{px + pz + 1 - z, pz - px + x};
                case field_11464 -> new double[]{2 * px + 1 - x, 2 * pz + 1 - z};
                default -> new double[]{x, z};
            };
            class_243 pos = new class_243(turned[0] + offset.method_10263(), info.field_15597.field_1351 + offset.method_10264(), turned[1] + offset.method_10260());
            class_1299.method_5892(info.field_15596, (class_1937) level).ifPresent(entity -> {
                // Only the position is set; Minecraft also turns and mirrors the entity's facing.
                entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
                level.method_8649(entity);
            });
        }
    }

    public static void method_20532(class_1936 level, int flags, class_251 shape, int x, int y, int z) {
    }

    /**
     * No entities, block properties or further palettes are written here; Minecraft saves an
     * entities list, each state's properties and every palette.
     */
    public class_2487 method_15175(class_2487 tag) {
        List<class_2680> palette = new ArrayList<>();
        class_2499 blocks = new class_2499(), paletteTag = new class_2499();
        for (class_3501 info : field_15586.isEmpty() ? List.<class_3501>of() : field_15586.get(0).method_27125()) {
            if (!palette.contains(info.comp_1342)) palette.add(info.comp_1342);
            class_2487 block = new class_2487();
            block.method_10566("pos", ints(info.comp_1341));
            block.method_10569("state", palette.indexOf(info.comp_1342));
            if (info.comp_1343 != null) block.method_10566("nbt", info.comp_1343.method_10553());
            blocks.add(block);
        }
        for (class_2680 state : palette) {
            class_2487 entry = new class_2487();
            entry.method_10582("Name", state.method_26204().arch$registryName().toString());
            paletteTag.add(entry);
        }
        tag.method_10566("palette", paletteTag);
        tag.method_10566("blocks", blocks);
        tag.method_10566("size", ints(field_15587));
        return tag;
    }

    public void method_15183(class_7871<class_2248> blockGetter, class_2487 tag) {
        field_15586.clear();
        // Entities are only cleared here; Minecraft also reads them back from the entities list.
        field_15589.clear();
        field_15587 = vec(tag.method_10554("size", 3));
        class_2499 palette = tag.method_10554("palette", 10);
        List<class_3501> plain = new ArrayList<>(), withNbt = new ArrayList<>(), other = new ArrayList<>();
        for (class_2520 entry : tag.method_10554("blocks", 10)) {
            class_2487 block = (class_2487) entry;
            class_2248 type = class_2248.BY_ID.getOrDefault(new class_2960(palette.method_10602(block.method_10550("state")).method_10558("Name")), class_2246.field_10124);
            class_2382 pos = vec(block.method_10554("pos", 3));
            method_28054(new class_3501(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), type.method_9564(),
                    block.method_10545("nbt") ? block.method_10562("nbt") : null), plain, withNbt, other);
        }
        field_15586.add(new class_5162(method_28055(plain, withNbt, other)));
    }

    private static class_2499 ints(class_2382 v) {
        class_2499 list = new class_2499();
        list.add(class_2497.method_23247(v.method_10263()));
        list.add(class_2497.method_23247(v.method_10264()));
        list.add(class_2497.method_23247(v.method_10260()));
        return list;
    }

    private static class_2382 vec(class_2499 list) { return new class_2382(list.method_10600(0), list.method_10600(1), list.method_10600(2)); }

    public static final class class_5162 {
        private final List<class_3501> blocks;

        public class_5162(List<class_3501> blocks) { this.blocks = blocks; }

        public List<class_3501> method_27125() { return blocks; }
    }

    /** StructureBlockInfo record: read as fields and as accessors. */
    public static final class class_3501 {
        public final class_2338 comp_1341;
        public final class_2680 comp_1342;
        public final class_2487 comp_1343;

        public class_3501(class_2338 pos, class_2680 state, class_2487 nbt) {
            comp_1341 = pos;
            comp_1342 = state;
            comp_1343 = nbt;
        }

        public class_2338 comp_1341() { return comp_1341; }
        public class_2680 comp_1342() { return comp_1342; }
        public class_2487 comp_1343() { return comp_1343; }
    }

    /** StructureEntityInfo: where an entity of the template stands, relative to the template's corner, and its saved tag. */
    public static final class class_3502 {
        public final class_243 field_15597;
        public final class_2487 field_15596;

        public class_3502(class_243 pos, class_2487 nbt) {
            field_15597 = pos;
            field_15596 = nbt;
        }
    }
}
