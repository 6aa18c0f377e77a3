package org.welterex.hexstruction.misc;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2402;
import net.minecraft.class_2415;
import net.minecraft.class_244;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_251;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_3341;
import net.minecraft.class_3491;
import net.minecraft.class_3499;
import net.minecraft.class_3610;
import net.minecraft.class_3829;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class FilterableStructureTemplate extends class_3499 {
    /**
     * Fills the structure from the given blocks within the given region.
     * @param level the world to get the structure contents from
     * @param blockPos the corner of the region to be included in the structure
     * @param size the size of the region to include in the structure
     * @param withEntities whether to store entities within the structure
     * @param blockChecker decides which blocks to include
     */
    public void fillFromWorld(class_1937 level, class_2338 blockPos, class_2382 size, boolean withEntities, BlockCheckerInterface blockChecker) {
        // With any size component below 1, nothing is changed and the previous contents stay.
        if (size.method_10263() >= 1 && size.method_10264() >= 1 && size.method_10260() >= 1) {
            // Inclusive far corner: corner (10,64,10) with size (3,2,4) gives (12,65,13).
            class_2338 blockpos = blockPos.method_10081(size).method_10069(-1, -1, -1);
            List<class_3499.class_3501> list = Lists.newArrayList();
            List<class_3499.class_3501> list1 = Lists.newArrayList();
            List<class_3499.class_3501> list2 = Lists.newArrayList();
            class_2338 blockpos1 = new class_2338(Math.min(blockPos.method_10263(), blockpos.method_10263()), Math.min(blockPos.method_10264(), blockpos.method_10264()), Math.min(blockPos.method_10260(), blockpos.method_10260()));
            class_2338 blockpos2 = new class_2338(Math.max(blockPos.method_10263(), blockpos.method_10263()), Math.max(blockPos.method_10264(), blockpos.method_10264()), Math.max(blockPos.method_10260(), blockpos.method_10260()));
            // Size is stored before filtering, so it always covers the whole region even when the
            // checker rejects every block.
            this.field_15587 = size;

            for(class_2338 blockpos3 : class_2338.method_10097(blockpos1, blockpos2)) {
                // Stored positions are relative to the lowest corner.
                class_2338 blockpos4 = blockpos3.method_10059(blockpos1);
                class_2680 blockstate = level.method_8320(blockpos3);
                // Rejected blocks are not recorded, so placing this template never touches those
                // cells in the target world.
                if (!blockChecker.checkBlock(blockstate, blockpos3)) continue;

                class_2586 blockentity = level.method_8321(blockpos3);
                class_3499.class_3501 blockInfo;
                if (blockentity != null) {
                    blockInfo = new class_3499.class_3501(blockpos4, blockstate, blockentity.method_38243());
                } else {
                    blockInfo = new class_3499.class_3501(blockpos4, blockstate, null);
                }

                method_28054(blockInfo, list, list1, list2);
            }

            // list3 is built from the three lists filled by method_28054.
            List<class_3499.class_3501> list3 = method_28055(list, list1, list2);
            // Earlier contents are replaced by exactly one entry holding this scan.
            this.field_15586.clear();
            this.field_15586.add(new class_3499.class_5162(list3));
            if (withEntities) {
                // The upper corner is pushed out by one for this call.
                this.method_15164(level, blockpos1, blockpos2.method_10069(1, 1, 1));
            } else {
                // Clearing field_15589 keeps entries from an earlier fill from surviving a fill
                // without entities.
                this.field_15589.clear();
            }

        }
    }

    /**
     * Places the structure in the given world at the given position.
     * @param serverLevel the world to place the structure
     * @param offset the offset from where the structure will be placed
     * @param pos the position in the structure to place at the offset
     * @param settings the place settings
     * @param random rng to use during placing
     * @param flags block update flags
     * @return if the structure was placed
     */
    public boolean placeInWorld(class_5425 serverLevel, class_2338 offset, class_2338 pos, ExtendedStructurePlaceSettings settings, class_5819 random, int flags) {
        // Also false when fillFromWorld never stored anything, e.g. because of a size below 1.
        if (this.field_15586.isEmpty()) {
            return false;
        } else {
            List<class_3501> blockInfos = settings.method_15121(this.field_15586, offset).method_27125();
            // Placement needs either blocks, or a non-empty field_15589 while method_15135 is
            // false, plus a size of at least 1 on every axis.
            if (!blockInfos.isEmpty() || (!settings.method_15135() && !this.field_15589.isEmpty())) {
                if (this.field_15587.method_10263() < 1 || this.field_15587.method_10264() < 1 || this.field_15587.method_10260() < 1) {
                    return false;
                }
            } else {
                return false;
            }

            class_3341 boundingbox = settings.method_15124();
            // These lists are only filled when method_15120 is true, since fluidstate is null
            // otherwise.
            List<class_2338> cellsAwaitingFluid = Lists.newArrayListWithCapacity(settings.method_15120() ? blockInfos.size() : 0);
            List<class_2338> sourceCells = Lists.newArrayListWithCapacity(settings.method_15120() ? blockInfos.size() : 0);
            List<Pair<class_2338, class_2487>> placed = Lists.newArrayListWithCapacity(blockInfos.size());
            // Bounds start inverted, so if no block is placed minX stays above maxX and the
            // post-processing block below is skipped.
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int minZ = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int maxZ = Integer.MIN_VALUE;

            for(class_3501 blockInfo : processBlockInfos(serverLevel, offset, pos, settings, blockInfos)) {
                class_2338 blockpos1 = blockInfo.comp_1341;
                // A null bounding box means no clipping.
                if (boundingbox == null || boundingbox.method_14662(blockpos1)) {
                    // Read before the block is replaced, so it holds the world's fluid as it was.
                    class_3610 fluidstate = settings.method_15120() ? serverLevel.method_8316(blockpos1) : null;
                    // Only the mirror and method_15113 are applied to the state; the X/Z rotations
                    // and vertical mirror affect positions only.
                    class_2680 blockstate = blockInfo.comp_1342.method_26185(settings.method_15114()).method_26186(settings.method_15113());
                    // Cells that will receive stored data go through class_3829.method_16825 and
                    // an intermediate block set with flags 20 before the real state is set.
                    if (blockInfo.comp_1343 != null) {
                        class_2586 blockentity = serverLevel.method_8321(blockpos1);
                        class_3829.method_16825(blockentity);
                        serverLevel.method_8652(blockpos1, class_2246.field_10499.method_9564(), 20);
                    }

                    // Only successful sets count toward the bounds and the placed list; failed cells
                    // get no further processing.
                    if (serverLevel.method_8652(blockpos1, blockstate, flags)) {
                        minX = Math.min(minX, blockpos1.method_10263());
                        minY = Math.min(minY, blockpos1.method_10264());
                        minZ = Math.min(minZ, blockpos1.method_10260());
                        maxX = Math.max(maxX, blockpos1.method_10263());
                        maxY = Math.max(maxY, blockpos1.method_10264());
                        maxZ = Math.max(maxZ, blockpos1.method_10260());
                        // A null second entry means the post-pass does no block-entity work at
                        // that cell.
                        placed.add(Pair.of(blockpos1, blockInfo.comp_1343));
                        if (blockInfo.comp_1343 != null) {
                            class_2586 blockentity1 = serverLevel.method_8321(blockpos1);
                            if (blockentity1 != null) {
                                if (blockentity1 instanceof class_2621) {
                                    // The seed is written into the info's compound before it is
                                    // loaded, drawing from the given random.
                                    blockInfo.comp_1343.method_10544("LootTableSeed", random.method_43055());
                                }
                                blockentity1.method_11014(blockInfo.comp_1343);
                            }
                        }

                        if (fluidstate != null) {
                            if (blockstate.method_26227().method_15771()) {
                                // sourceCells marks cells whose new state passes method_15771; those
                                // are never used as neighbour sources below.
                                sourceCells.add(blockpos1);
                            } else if (blockstate.method_26204() instanceof class_2402) {
                                ((class_2402)blockstate.method_26204()).method_10311(serverLevel, blockpos1, blockstate, fluidstate);
                                if (!fluidstate.method_15771()) {
                                    // Revisited once neighbouring fluid is in place.
                                    cellsAwaitingFluid.add(blockpos1);
                                }
                            }
                        }
                    }
                }
            }

            boolean changed = true;
            // Five directions are checked; the sixth is left out.
            class_2350[] directions = new class_2350[]{class_2350.field_11036, class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};

            // Passes repeat only while the previous pass removed a cell, so there are at most
            // cellsAwaitingFluid.size() + 1 passes.
            while(changed && !cellsAwaitingFluid.isEmpty()) {
                changed = false;
                Iterator<class_2338> iter = cellsAwaitingFluid.iterator();

                while(iter.hasNext()) {
                    class_2338 blockpos4 = iter.next();
                    class_3610 fluidstate2 = serverLevel.method_8316(blockpos4);

                    for(int k1 = 0; k1 < directions.length && !fluidstate2.method_15771(); ++k1) {
                        class_2338 blockpos2 = blockpos4.method_10093(directions[k1]);
                        class_3610 fluidstate1 = serverLevel.method_8316(blockpos2);
                        // The first qualifying neighbour found is taken, and the loop then stops.
                        if (fluidstate1.method_15771() && !sourceCells.contains(blockpos2)) {
                            fluidstate2 = fluidstate1;
                        }
                    }

                    if (fluidstate2.method_15771()) {
                        class_2680 blockstate1 = serverLevel.method_8320(blockpos4);
                        class_2248 block = blockstate1.method_26204();
                        if (block instanceof class_2402) {
                            ((class_2402)block).method_10311(serverLevel, blockpos4, blockstate1, fluidstate2);
                            changed = true;
                            iter.remove();
                        }
                    }
                }
            }

            if (minX <= maxX) {
                if (!settings.method_16444()) {
                    // Shape spans the placed bounds: minX=10 and maxX=12 give a width of 3.
                    class_251 shape = new class_244(maxX - minX + 1, maxY - minY + 1, maxZ - minZ + 1);

                    for(Pair<class_2338, class_2487> pair : placed) {
                        class_2338 blockpos3 = pair.getFirst();
                        // Indices are relative to the lowest placed corner (minX, minY, minZ).
                        shape.method_1049(blockpos3.method_10263() - minX, blockpos3.method_10264() - minY, blockpos3.method_10260() - minZ);
                    }

                    method_20532(serverLevel, flags, shape, minX, minY, minZ);
                }

                for(Pair<class_2338, class_2487> pair1 : placed) {
                    class_2338 blockpos5 = pair1.getFirst();
                    if (!settings.method_16444()) {
                        class_2680 blockstate2 = serverLevel.method_8320(blockpos5);
                        class_2680 blockstate3 = class_2248.method_9510(blockstate2, serverLevel, blockpos5);
                        // Rewritten only when the state object differs.
                        if (blockstate2 != blockstate3) {
                            // Clears bit 1 and sets 16: flags 3 becomes 18.
                            serverLevel.method_8652(blockpos5, blockstate3, flags & -2 | 16);
                        }

                        serverLevel.method_8408(blockpos5, blockstate3.method_26204());
                    }

                    if (pair1.getSecond() != null) {
                        class_2586 blockentity2 = serverLevel.method_8321(blockpos5);
                        if (blockentity2 != null) {
                            blockentity2.method_5431();
                        }
                    }
                }
            }

            if (!settings.method_15135()) {
                this.method_15179(serverLevel, offset, settings.method_15114(), settings.method_15113(), settings.method_15134(), boundingbox, settings.method_27265());
            }

            // Still true when every block was clipped or failed to set.
            return true;
        }
    }

    /**
     * Processes block infos through processors in the given settings.
     * @param serverLevel the world the structure will be placed in
     * @param offset the offset the structure will be placed at
     * @param pos the position in the structure that will be placed at the offset
     * @param settings the place settings
     * @param blockInfos the blocks being placed
     * @return the processed block infos
     */
    public static List<class_3501> processBlockInfos(class_5425 serverLevel, class_2338 offset, class_2338 pos, ExtendedStructurePlaceSettings settings, List<class_3501> blockInfos) {
        List<class_3501> res = new ArrayList<>();
        List<class_3501> original = new ArrayList<>();

        for(class_3501 blockInfo : blockInfos) {
            // Positions are transformed around the pivot first, then shifted by offset into world
            // space.
            class_2338 blockpos = calculateRelativePosition(settings, blockInfo.comp_1341).method_10081(offset);
            class_3501 processedInfo = new class_3501(blockpos, blockInfo.comp_1342, blockInfo.comp_1343 != null ? blockInfo.comp_1343.method_10553() : null);

            // Processors run in order, each seeing the unprocessed blockInfo and the current
            // result; a null result ends the chain and drops the block.
            for(Iterator<class_3491> processor = settings.method_16182().iterator(); processedInfo != null && processor.hasNext(); processedInfo = processor.next().method_15110(serverLevel, offset, pos, blockInfo, processedInfo, settings)) {
            }

            if (processedInfo != null) {
                res.add(processedInfo);
                // res and original stay index-aligned; the second pass relies on this.
                original.add(blockInfo);
            }
        }

        // The list-wide pass runs only after every block has gone through the per-block chain, and
        // each processor's output replaces res.
        for (class_3491 processor : settings.method_16182()) {
            res = processor.method_49887(serverLevel, offset, pos, original, res, settings);
        }

        return res;
    }

    /**
     * Gets the relative position of a block with transformations applied
     * @param settings the place settings
     * @param pos the relative position of the block in the structure
     * @return the position of the block in the structure with transformations applied
     */
    public static class_2338 calculateRelativePosition(ExtendedStructurePlaceSettings settings, class_2338 pos) {
        return transform(pos, settings.method_15114(), settings.getVerticalMirror(), settings.method_15113(), settings.getRotationX(), settings.getRotationZ(), settings.method_15134());
    }

    /**
     * Gets the relative position of a block with the given transformations applied
     * @param targetPos the position of the block in the structure
     * @param mirror the axial mirror of the block
     * @param verticalMirror if the block should be mirrored vertically
     * @param rotationY the YX axial rotation of the block
     * @param rotationX the ZY axial rotation of the block
     * @param rotationZ the ZX axial rotation of the block
     * @param pivot the pivot of the block
     * @return the position of the block in the structure with transformations applied
     */
    public static class_2338 transform(class_2338 targetPos, class_2415 mirror, boolean verticalMirror, class_2470 rotationY, class_2470 rotationX, class_2470 rotationZ, class_2338 pivot) {
        int i = targetPos.method_10263();
        int j = targetPos.method_10264();
        int k = targetPos.method_10260();
        // mirrored lets the default rotation branches rebuild the position from i, j, k; without
        // it, a mirror with no rotation on that axis would fall back to the unmirrored targetPos.
        boolean mirrored = true;
        switch (mirror) {
            case field_11300 -> {
                // Mirrors flip around 0, not around the pivot: (2,0,3) under field_11300 becomes
                // (2,0,-3).
                k = -k;
            }
            case field_11301 -> {
                i = -i;
            }
            default -> mirrored = false;
        }

        if (verticalMirror) {
            j = -j;
            mirrored = true;
        }

        int pivotX = pivot.method_10263();
        int pivotZ = pivot.method_10260();
        int pivotY = pivot.method_10264();
        class_2338 blockpos = targetPos;
        // Steps run in the fixed order mirror, vertical mirror, rotationX, rotationY, rotationZ,
        // each reading the previous result; reordering changes the outcome for combined rotations.
        switch(rotationX) {
            case field_11465 -> {
                blockpos = new class_2338(i, pivotY - pivotZ + k, pivotY + pivotZ - j);
            }
            case field_11464 -> {
                blockpos = new class_2338(i, pivotY * 2 - j, pivotZ * 2 - k);
            }
            case field_11463 -> {
                blockpos = new class_2338(i, pivotY + pivotZ - k, -pivotY + pivotZ + j);
            }
            default -> {
                if (mirrored) {
                    blockpos = new class_2338(i, j, k);
                }
            }
        }
        i = blockpos.method_10263();
        j = blockpos.method_10264();
        k = blockpos.method_10260();
        switch (rotationY) {
            case field_11465 -> {
                // Quarter turn about the pivot: with pivot (0,0,0), (1,0,0) becomes (0,0,-1); with
                // pivot (1,0,1), (2,0,0) becomes (0,0,0).
                blockpos = new class_2338(pivotX - pivotZ + k, j, pivotX + pivotZ - i);
            }
            case field_11463 -> {
                blockpos = new class_2338(pivotX + pivotZ - k, j, -pivotX + pivotZ + i);
            }
            case field_11464 -> {
                // Half turn reflects both horizontal coordinates through the pivot (2*pivot minus
                // the coordinate).
                blockpos = new class_2338(pivotX * 2 - i, j, pivotZ * 2 - k);
            }
            default -> {
                if (mirrored) {
                    blockpos = new class_2338(i, j, k);
                }
            }
        }
        i = blockpos.method_10263();
        j = blockpos.method_10264();
        k = blockpos.method_10260();
        switch(rotationZ) {
            case field_11465 -> {
                blockpos = new class_2338(pivotX + pivotY - j, pivotY - pivotX + i, k);
            }
            case field_11464 -> {
                blockpos = new class_2338(pivotX * 2 - i, pivotY * 2 - j, k);
            }
            case field_11463 -> {
                blockpos = new class_2338(pivotX - pivotY + j, pivotX + pivotY - i, k);
            }
            default -> {
                if (mirrored) {
                    blockpos = new class_2338(i, j, k);
                }
            }
        }
        return blockpos;
    }

    /**
     * Gets the position of where (0,0,0) in the structore will be with transformations
     * @param targetPos the location of the structure
     * @param mirror the axial mirroring of the structure
     * @param verticalMirror if the structure is mirrored vertically
     * @param rotationY the YX axial rotation of the structure
     * @param rotationX the ZY axial rotation of the structure
     * @param rotationZ the ZX axial rotation of the structure
     * @return the position where (0,0,0) will be in the world
     */
    public class_2338 getZeroPositionWithTransform(class_2338 targetPos, class_2415 mirror, boolean verticalMirror, class_2470 rotationY, class_2470 rotationX, class_2470 rotationZ) {
        class_2382 size = this.method_15160();
        // The z size is passed before the y size to match the static overload's parameter order
        // (sizeX, sizeZ, sizeY).
        return getZeroPositionWithTransform(targetPos, mirror, verticalMirror, rotationY, rotationX, rotationZ, size.method_10263(), size.method_10260(), size.method_10264());
    }

    /**
     * Gets the position of where (0,0,0) in the structore will be with transformations
     * @param pos the location of the structure
     * @param mirror the axial mirroring of the structure
     * @param verticalMirror if the structure is mirrored vertically
     * @param rotationY the YX axial rotation of the structure
     * @param rotationX the ZY axial rotation of the structure
     * @param rotationZ the ZX axial rotation of the structure
     * @param sizeX the X size of the structure
     * @param sizeZ the Z size of the structure
     * @param sizeY the y size of the structure
     * @return the position where (0,0,0) will be in the world
     */
    public static class_2338 getZeroPositionWithTransform(class_2338 pos, class_2415 mirror, boolean verticalMirror, class_2470 rotationY, class_2470 rotationX, class_2470 rotationZ, int sizeX, int sizeZ, int sizeY) {
        // Sizes become the highest index in each axis, e.g. size 5 gives 4.
        --sizeX;
        --sizeY;
        --sizeZ;
        int i = 0;
        int j = 0;
        int k = 0;
        // A mirror puts the origin on the far side of the mirrored axis: field_11301 with size x 3
        // gives i = 2.
        if (mirror == class_2415.field_11301) {
            i = sizeX;
        }

        if (mirror == class_2415.field_11300) {
            k = sizeZ;
        }

        if (verticalMirror) {
            j = sizeY;
        }

        // Rotations run in the same order as in transform.
        switch (rotationX) {
            case field_11465 -> {
                int temp = k;
                k = sizeY - j;
                j = temp;
                temp = sizeY;
                // After a quarter turn the two extents in that plane swap, so later steps measure
                // along the turned axes.
                sizeY = sizeZ;
                sizeZ = temp;
            }
            case field_11464 -> {
                j = sizeY - j;
                k = sizeZ - k;
            }
            case field_11463 -> {
                int temp = sizeZ - k;
                k = j;
                j = temp;
                temp = sizeY;
                sizeY = sizeZ;
                sizeZ = temp;
            }
        }
        switch (rotationY) {
            case field_11465 -> {
                int temp = k;
                // Worked case: size (3,1,5) with only rotationY field_11465 gives pos + (0,0,2).
                k = sizeX - i;
                i = temp;
                temp = sizeX;
                sizeX = sizeZ;
                sizeZ = temp;
            }
            case field_11464 -> {
                i = sizeX - i;
                k = sizeZ - k;
            }
            case field_11463 -> {
                int temp = sizeZ - k;
                k = i;
                i = temp;
                temp = sizeX;
                sizeX = sizeZ;
                sizeZ = temp;
            }
        }
        switch (rotationZ) {
            case field_11465 -> {
                int temp = sizeY - j;
                j = i;
                i = temp;
                temp = sizeX;
                sizeX = sizeY;
                sizeY = temp;
            }
            case field_11464 -> {
                i = sizeX - i;
                j = sizeY - j;
            }
            case field_11463 -> {
                int temp = j;
                j = sizeX - i;
                i = temp;
                temp = sizeX;
                sizeX = sizeY;
                sizeY = temp;
            }
        }

        return pos.method_10069(i, j, k);
    }
}
